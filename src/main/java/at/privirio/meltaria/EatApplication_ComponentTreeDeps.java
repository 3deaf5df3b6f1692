/*
 * An empty final class with no fields, methods or constructors declared.
 */
package at.privirio.meltaria;

public final class EatApplication_ComponentTreeDeps {
}
