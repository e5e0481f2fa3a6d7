/*
 * Declares four operations on j: a0 with a seed and a u7.e, s with another j, and v and x taking
 * an i key.
 */
package kotlin.coroutines;

public interface j {

   Object a0(Object initial, u7.e operation);

   j s(j context);

   h_2 v(i key);

   j x(i key);
}
