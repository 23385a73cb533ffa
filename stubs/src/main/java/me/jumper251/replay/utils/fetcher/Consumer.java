// Stand-in for the replay plug-in's Consumer.
package me.jumper251.replay.utils.fetcher;

public interface Consumer<T> {

	void accept(T t);

}
