/*
 * The groups a module can belong to; movement is the only one.
 */
package me.jumper251.search.anticheat.types;

public enum Category {
	MOVEMENT
}
