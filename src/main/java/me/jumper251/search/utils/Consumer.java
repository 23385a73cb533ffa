/*
 * A one-method callback taking a value, used by Acceptor.
 */
package me.jumper251.search.utils;

public interface Consumer<T> {

	void accept(T t);

}
