/*
 * Extends h_2 and adds only the constant M8, equal to zero.
 */
package kotlin.coroutines;

public interface g_2 extends h_2 {

   int M8 = 0;
}
