/*
 * Part of the stand-in server (see StandInServer): health education (categories, questions and
 * replies, reply images, seminars).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;

class EducationRoutes {
    static final String ALL = "99999";

    static void register(StandInServer s) {
        // heCategories: [{id, name, emails}]
        s.route("he/GetAllCat.ashx", (f, h) -> s.array("heCategories"));
        // heQuestions: [{id, cat, name, question, askDate, answer, cancelReason, status, handleDate,
        // public, images}]; listed: public ones the service has handled (status p = answered,
        // c = cancelled) in the category (99999 = all) whose question or reply holds the keyword
        s.route("he/GetAllReplies.ashx", (f, h) -> {
            JSONArray questions = s.array("heQuestions");
            String cat = f.getOrDefault("hecat", ALL);
            String kw = f.getOrDefault("kw", "").trim().toLowerCase();
            JSONArray out = new JSONArray();
            for (int i = 0; i < questions.length(); i++) {
                JSONObject q = questions.getJSONObject(i);
                String text = (q.optString("question") + " " + q.optString("answer") + " "
                        + q.optString("cancelReason")).toLowerCase();
                if ("y".equals(q.optString("public"))
                        && ("p".equals(q.optString("status")) || "c".equals(q.optString("status")))
                        && (ALL.equals(cat) || cat.equals(q.optString("cat")))
                        && text.contains(kw)) {
                    JSONObject reply = new JSONObject();
                    for (String key : new String[]{"id", "name", "question", "askDate", "answer", "cancelReason", "status", "handleDate"}) {
                        reply.put(key, q.opt(key));
                    }
                    out.put(reply);
                }
            }
            return out;
        });
        // the question's images (files in stubs/server/data) as base64
        s.route("he/GetReplyImages.ashx", (f, h) -> {
            JSONArray questions = s.array("heQuestions");
            JSONArray out = new JSONArray();
            for (int i = 0; i < questions.length(); i++) {
                JSONObject q = questions.getJSONObject(i);
                if (q.optString("id").equals(f.get("eid"))) {
                    JSONArray images = q.optJSONArray("images");
                    for (int j = 0; images != null && j < images.length(); j++) {
                        byte[] png = Files.readAllBytes(new File("stubs/server/data", images.getString(j)).toPath());
                        out.put(new JSONObject().put("IMAGE", Base64.getEncoder().encodeToString(png)));
                    }
                }
            }
            return out;
        });
        // stored as a new question (status n): it is listed once the service answers it in its data
        s.route("he/SubmitQuestion.ashx", (f, h) -> {
            JSONArray questions = s.array("heQuestions");
            synchronized (questions) {
                int id = 0;
                for (int i = 0; i < questions.length(); i++) {
                    id = Math.max(id, questions.getJSONObject(i).optInt("id"));
                }
                questions.put(new JSONObject()
                        .put("id", id + 1)
                        .put("cat", Integer.parseInt(f.getOrDefault("hecat", "0")))
                        .put("name", "")
                        .put("question", f.getOrDefault("heq", ""))
                        .put("askDate", LocalDate.now().toString())
                        .put("answer", "")
                        .put("cancelReason", "")
                        .put("status", "n")
                        .put("handleDate", "")
                        .put("public", f.getOrDefault("hepublic", "n"))
                        .put("private", f.getOrDefault("heprivate", "n"))
                        .put("email", f.getOrDefault("heemail", ""))
                        .put("images", new JSONArray()));
            }
            return "OK";
        });
        // educations: [{year, month, educations: [{name, address, cnsDate, timeDesc, quota}]}]
        s.route("education/GetEducation.ashx", (f, h) -> s.array("educations"));
    }
}
