// Stand-in for the Fabric SDK: base class of the kits Fabric starts.
package io.fabric.sdk.android;

/**
 * A service Fabric can start.
 */
public abstract class Kit {
}
