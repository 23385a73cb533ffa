package me.jumper251.search.commands;

/**
 * The lines of a command; {command}, {args} and {desc} are filled in by AbstractCommand.
 */
public class MessageFormat {

	String overview, syntax, permission, notFound;

	public MessageFormat overview(String overview) {
		this.overview = overview;
		return this;
	}

	public MessageFormat syntax(String syntax) {
		this.syntax = syntax;
		return this;
	}

	public MessageFormat permission(String permission) {
		this.permission = permission;
		return this;
	}

	public MessageFormat notFound(String notFound) {
		this.notFound = notFound;
		return this;
	}

}
