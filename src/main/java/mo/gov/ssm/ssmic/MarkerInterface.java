/*
 * An empty interface; implementing it adds no methods.
 */
package mo.gov.ssm.ssmic;

public interface MarkerInterface {
}
