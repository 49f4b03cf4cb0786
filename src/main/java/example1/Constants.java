/*
 * Empty marker interface that declares no constants or methods.
 */
package example1;

public interface Constants {
}
