/*
 * An h_2 is a j that also reports an i key.
 */
package kotlin.coroutines;

public interface h_2 extends j {

   i getKey();
}
