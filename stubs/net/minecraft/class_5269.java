// Stand-in for Minecraft's MutableWorldProperties.
package net.minecraft;

public class class_5269 {
}
