/*
 * Empty interface with no members; implementing it adds a type and nothing else.
 */
package app.core;

public interface Tagged {
}
