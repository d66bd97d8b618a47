/*
 * Stand-in for Luban 1.1.x (not served): decides by path whether an image is compressed; a file
 * it rejects is handed back unchanged.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
