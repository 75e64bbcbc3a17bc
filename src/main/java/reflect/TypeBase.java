/*
 * Empty abstract base that only marks subclasses as ml.c_2 implementations.
 */
package reflect;

public abstract class TypeBase implements ml.c_2 {
}
