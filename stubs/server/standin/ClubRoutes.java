/*
 * Part of the stand-in server (see StandInServer): the paths of one area.
 */
package standin;

class ClubRoutes {
    static void register(StandInServer s) {
    }
}
