/*
 * Outcome that an asynchronous log insert passes to its consumer.
 */
package me.jumper251.search.database;

public enum Result {
    SUCCESS, FAILURE;
}
