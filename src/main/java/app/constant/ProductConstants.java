/*
 * Holds the product code as a string constant.
 */
package app.constant;

public interface ProductConstants {
    String productCode = "50009";
}
