/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: how one x/y series is
 * drawn (a line through its points).
 */
package f.a.c;

public class e_2 extends c_2 {
}
