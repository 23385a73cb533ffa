package me.jumper251.search.anticheat.types;

public enum ModuleType {

	GLOBAL("Global"), FLY_NCP("Fly"), WATERWALK("Waterwalk");

	private String name;

	ModuleType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// The type with this display name in any case, or null.
	public static ModuleType fromName(String name) {
		for (ModuleType type : values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}

}
