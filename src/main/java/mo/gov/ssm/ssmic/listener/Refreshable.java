/*
 * Interface with a single method, refresh, taking no arguments and returning nothing.
 */
package mo.gov.ssm.ssmic.listener;

public interface Refreshable {
    void refresh();
}
