package me.jumper251.search.anticheat.types;

/**
 * A module whose check is this plugin's own.
 */
public abstract class CustomModule extends Module {

	public CustomModule(ModuleType type, Category category) {
		super(type, category);
	}

}
