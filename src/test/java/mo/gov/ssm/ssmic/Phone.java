/*
 * Runs the app as an interactive session: main runs this class's single JUnit test under
 * Robolectric through JUnitCore and exits with 0 or 1 depending on whether it succeeded. run
 * starts the test server, launches the app on a Device, prints the first screen, and then reads
 * standard input one line at a time. It stops at end of input, "quit" or "exit", and prints each
 * command's output followed by a "> " prompt. command splits a line into a verb and at most two
 * arguments, then calls the matching Device method.
 */
package mo.gov.ssm.ssmic;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import standin.StandInServer;

/**
 * The start: runs the app under Robolectric with the stand-in server and takes commands from
 * standard input, one a line (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    public static void main(String[] args) {
        // This is set before runClasses creates the runner, so it applies to this run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Phone.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        Device device = new Device();
        device.launch();
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        System.out.print("> ");
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit") || line.equals("exit")) break;
            try {
                System.out.print(command(device, line));
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
            System.out.print("> ");
        }
        System.out.println();
    }

    static String command(Device device, String line) throws Exception {
        // The limit of 3 keeps any spaces in the last argument. For example, "type txName harbour
        // road" gives w[2] = "harbour road", and "push Title some body" keeps the whole body.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            // A blank line, once trimmed, splits to a single empty word, so it prints nothing and
            // just shows the prompt again.
            case "": return "";
            case "screen": return device.screen();
            // The rest of the line is used rather than w[1], so targets with spaces such as "row 0
            // id" or "Search pharmacies" pass through whole. A bare "tap" throws on the substring
            // and is reported as an error.
            case "tap": device.tap(line.substring(4).trim()); break;
            // A missing text argument is passed as an empty string.
            case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
            // A missing argument or a non-number throws, and run prints it as an error.
            case "pick": device.pick(w[1], Integer.parseInt(w[2])); break;
            case "menu": device.menu(line.substring(5).trim()); break;
            case "back": device.back(); break;
            case "rotate": device.rotate(); break;
            case "scroll": device.scroll(); break;
            case "push": device.push(w[1], w.length > 2 ? w[2] : ""); break;
            case "camera": device.camera(w[1]); break;
            case "gps": device.gps(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            // shot returns its own confirmation instead of "ok".
            case "shot": device.shot(w[1]); return "saved " + w[1] + "\n";
            case "time": device.time(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
            case "date": device.date(w[1]); break;
            case "alarm": return device.alarm();
            // Any unknown word prints this usage text instead of failing.
            default: return "commands: screen, tap <id|text|row N|row N id>, type <id> <text>, pick <id> <N>, menu <id|title>, back, rotate, "
                    + "scroll, date <yyyy-mm-dd>, time <h> <m>, push <title> <body>, alarm, camera <code>, gps <lat> <lng>, "
                    + "shot <file.png>, quit\n";
        }
        // Commands that produce no output of their own answer "ok".
        return "ok\n";
    }
}
