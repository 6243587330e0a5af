/*
 * Parses definitions by recursive descent over a mutable list of LexerTokens. match reads one
 * definition: an optional type between LCHEVRON and RCHEVRON, then a NAME token with a plain name,
 * an ASSIGN token, and a content. The content is one of four kinds: a group of nested definitions
 * between LBRACE and RBRACE, a table of tuples between LSLASH and RSLASH, a tuple of values
 * between LPARENT and RPARENT, or a single link or text value. peek only looks at a token, while
 * peel removes the head of the shared list, so the tokens that are consumed are gone from the
 * caller's list. Content keeps one of its four shapes, and equals and toString choose their branch
 * by which field is non-null.
 */
package com.quaviza.smrcalc.model.properties.parser;

import com.quaviza.smrcalc.model.properties.PropertyUtils;
import com.quaviza.smrcalc.model.properties.PropertyUtils.Pair;
import com.quaviza.smrcalc.model.properties.lexer.LexerToken;

import java.util.ArrayList;
import java.util.List;

public final class ParserToken {
	/**
	 * When a token is built by match, type is null if the definition had no LCHEVRON prefix, and
	 * name is always set.
	 */
	private final String type, name;
	private final Content content;
	
	/**
	 * Each constructor sets exactly one field. If that argument is null, no is-method returns
	 * true, toString gives "" and equals returns false, even against the same object.
	 */
	public static class Content {
		public enum Value {
			LINK, TEXT,
		}
		
		private ParserToken[] group = null;
		private Pair<Value, String>[][] table = null;
		private Pair<Value, String>[] tuple = null;
		private Pair<Value, String> value = null;
		
		public Content(ParserToken[] group)
				{ this.group = group; }
		
		public Content(Pair<Value, String>[][] table)
				{ this.table = table; }
		
		public Content(Pair<Value, String>[] tuple)
				{ this.tuple = tuple; }
		
		public Content(Pair<Value, String> value)
				{ this.value = value; }
		
		public boolean isGroup()
				{ if(group != null) return true; return false; }
		
		public boolean isTable()
				{ if(table != null) return true; return false; }
		
		public boolean isTuple()
				{ if(tuple != null) return true; return false; }
		
		public boolean isValue()
				{ if(value != null) return true; return false; }
		
		public ParserToken[] getGroup()
				{ return group; }
		
		public Pair<Value, String>[][] getTable()
				{ return table; }
		
		public Pair<Value, String>[] getTuple()
				{ return tuple; }
		
		public Pair<Value, String> getValue()
				{ return value; }
		
		@Override
		public boolean equals(Object object) {
			// Two contents are equal only when they hold the same kind. A group never equals a
			// table, even when both are empty.
			if(object instanceof Content) {
				Content content = (Content) object;
				
				if(isGroup() && content.isGroup())
					return equalsGroup(content);
				
				else if(isTable() && content.isTable())
					return equalsTable(content);
				
				else if(isTuple() && content.isTuple())
					return equalsTuple(content);
				
				else if(isValue() && content.isValue())
					return equalsValue(content);
			}
			
			return false;
		}
		
		private boolean equalsGroup(Content content) {
			// The loop runs to the longer length, so a difference in size reaches the bounds
			// check. For lengths 2 and 3, indices 0 and 1 are compared and i=2 returns false.
			// Children are compared with ParserToken.equals, which recurses into nested groups.
			for(int i = 0; i < Math.max(group.length, content.group.length); i++) {
				if(i >= group.length || i >= content.group.length)
					return false;
				if(!group[i].equals(content.group[i]))
					return false;
			}
			
			return true;
		}
		
		private boolean equalsTable(Content content) {
			for(int i = 0; i < Math.max(table.length, content.table.length); i++) {
				if(i >= table.length || i >= content.table.length)
					return false;
				
				// Within each row the lengths are checked the same way, so rows of different
				// lengths make the tables differ. Each cell is compared with Pair.equals.
				for(int j = 0; j < Math.max(table[i].length, content.table[i].length); j++) {
					if(j >= table[i].length || j >= content.table[i].length)
						return false;
					if(!table[i][j].equals(content.table[i][j]))
						return false;
				}
			}
			
			return true;
		}
		
		private boolean equalsTuple(Content content) {
			for(int i = 0; i < Math.max(tuple.length, content.tuple.length); i++) {
				if(i >= tuple.length || i >= content.tuple.length)
					return false;
				if(!tuple[i].equals(content.tuple[i]))
					return false;
			}
			
			return true;
		}
		
		private boolean equalsValue(Content content)
				{ return value.equals(content.value); }
		
		@Override
		public String toString()
				{ return toString(0); }
		
		/**
		 * level is the nesting depth, and inset turns it into that many leading tabs for the
		 * children.
		 */
		private String toString(int level) {
			if(isGroup()) return toString(group, level);
			else if(isTable()) return toString(table, level);
			else if(isTuple()) return toString(tuple, level);
			else if(isValue()) return toString(value);
			
			return "";
		}
		
		/**
		 * Two children at level 0 print as "GROUP(", a newline, a tab and the first child, a
		 * newline, a tab and the second child, a newline, then ")". An empty group prints
		 * "GROUP()". Children print at level+1, so nested groups indent further.
		 */
		private static String toString(ParserToken[] group, int level) {
			StringBuilder result = new StringBuilder();
			
			result.append(new StringBuilder()
					.append("GROUP(")
					.append(group.length >= 1 ? "\n" : "")
					.toString());
			
			for(int i = 0; i < group.length; i++) {
				result.append(new StringBuilder()
						.append(inset(level + 1))
						.append(group[i].toString(level + 1))
						.toString());
				if(i < group.length - 1) result.append("\n");
			}
			
			result.append(new StringBuilder()
					.append(group.length >= 1 ? "\n" + inset(level) : "")
					.append(")")
					.toString());
			
			return result.toString();
		}
		
		/**
		 * Each row goes on its own line at level+1. Its cells always stay inline and are separated
		 * by ", ", whatever their length, unlike the standalone tuple layout.
		 */
		private String toString(Pair<Value, String>[][] table, int level) {
			StringBuilder result = new StringBuilder();
			
			result.append(new StringBuilder()
					.append("TABLE(")
					.append(table.length >= 1 ? "\n" : "")
					.toString());
			
			for(int i = 0; i < table.length; i++) {
				result.append(new StringBuilder()
						.append(inset(level + 1))
						.append("TUPLE(")
						.toString());
				
				for(int j = 0; j < table[i].length; j++) {
					result.append(toString(table[i][j]));
					if(j < table[i].length - 1) result.append(", ");
				}
				
				result.append(")");
				if(i < table.length - 1) result.append("\n");
			}
			
			result.append(new StringBuilder()
					.append(table.length >= 1 ? "\n" + inset(level) : "")
					.append(")")
					.toString());
			
			return result.toString();
		}
		
		/**
		 * The layout depends on the summed tail lengths only; the LINK( or TEXT( wrappers are not
		 * counted. Under 120 characters the tuple stays on one line. For tails of 50, 40 and 30
		 * the sum is 120, which is not less than 120, so each value goes on its own line at
		 * level+1 and the closing parenthesis sits at level. An empty tuple prints "TUPLE()".
		 */
		private static String toString(Pair<Value, String>[] tuple, int level) {
			StringBuilder result = new StringBuilder();
			
			int totalLength = 0, maxLength = 120;
			for(Pair<Value, String> pair : tuple) totalLength += pair.getTail().length();
			
			result.append(new StringBuilder()
					.append("TUPLE(")
					.append(totalLength < maxLength ? "" : "\n")
					.toString());
			
			for(int i = 0; i < tuple.length; i++) {
				result.append(new StringBuilder()
						.append(totalLength < maxLength ? "" : inset(level + 1))
						.append(toString(tuple[i]))
						.toString());
				if(i < tuple.length - 1) result.append(new StringBuilder()
						.append(",")
						.append(totalLength < maxLength ? " " : "\n")
						.toString());
			}
			
			result.append(new StringBuilder()
					.append(totalLength < maxLength ? "" : "\n" + inset(level))
					.append(")")
					.toString());
			
			return result.toString();
		}
		
		/**
		 * Puts the tail between PropertyUtils.LQ and RQ, wrapped as LINK(...) or TEXT(...)
		 * according to the head.
		 */
		private static String toString(Pair<Value, String> value) {
			switch(value.getHead()) {
			case LINK: return new StringBuilder()
					.append("LINK(")
					.append(PropertyUtils.LQ).append(value.getTail()).append(PropertyUtils.RQ)
					.append(")")
					.toString();
			case TEXT: return new StringBuilder()
					.append("TEXT(")
					.append(PropertyUtils.LQ).append(value.getTail()).append(PropertyUtils.RQ)
					.append(")")
					.toString();
			}
			
			return "";
		}
		
		private static String inset(int level) {
			StringBuilder result = new StringBuilder();
			for(int i = 0; i < level; i++)
				result.append("\t");
			return result.toString();
		}
	}
	
	public ParserToken(String type, String name, Content content) {
		this.type = type;
		this.name = name;
		this.content = content;
	}
	
	public String getType()
			{ return type; }
	
	public String getName()
			{ return name; }
	
	public Content getContent()
			{ return content; }
	
	@Override
	public boolean equals(Object object) {
		if(object instanceof ParserToken) {
			ParserToken token = (ParserToken) object;
			
			// type is compared so that null equals null, because untyped definitions store null.
			// name and content are compared with equals on this side, so both must be non-null,
			// which they are when built by match.
			if((type == null ? token.type == null : type.equals(token.type)) && name.equals(token.name) && content.equals(token.content))
				return true;
			
			return false;
		}
		
		return false;
	}
	
	@Override
	public String toString()
			{ return toString(0); }
	
	/**
	 * Prints the TYPE(...) part only when type is non-null, followed by NAME(...) and the content.
	 * The content gets the same level, so nested children indent relative to this token's line.
	 */
	private String toString(int level) {
		return new StringBuilder()
				.append(type != null ? new StringBuilder()
						.append("TYPE(")
						.append(PropertyUtils.LQ).append(type).append(PropertyUtils.RQ)
						.append(") ")
						.toString() : "")
				.append("NAME(")
				.append(PropertyUtils.LQ).append(name).append(PropertyUtils.RQ)
				.append(") ")
				.append(content.toString(level))
				.toString();
	}
	
	/**
	 * Reads one definition from the front of stream and leaves the remaining tokens in the list,
	 * so a caller can call again for the next definition. On a ParserException the tokens read so
	 * far have already been removed.
	 */
	public static ParserToken match(List<LexerToken> stream)
			{ return matchToken(stream); }
	
	private static ParserToken matchToken(List<LexerToken> stream) throws ParserException {
		
		String type = null;
		// peek rather than peel, so the LCHEVRON stays in the list for matchType to check and
		// consume. An empty stream throws here with "a valid type".
		if(peek(stream, 0, "a valid type").getCharacteristic().equals(LexerToken.Characteristic.LCHEVRON))
			type = matchType(stream);
		
		String name = matchName(stream);
		
		matchAssign(stream);
		
		Content content = matchContent(stream);
		
		return new ParserToken(type, name, content);
	}
	
	/**
	 * Consumes three tokens: LCHEVRON, a PLAIN token, then RCHEVRON. It returns only the
	 * information of the middle token.
	 */
	private static String matchType(List<LexerToken> stream) throws ParserException {
		
		LexerToken delim;
		if(!(delim = peel(stream, "a begin-of-type delimiter")).getCharacteristic().equals(LexerToken.Characteristic.LCHEVRON))
			throw new ParserException(delim, "illegal", "a begin-of-type delimiter");
		
		LexerToken type;
		// The regex needs one or more ASCII letters or digits. An empty PLAIN token, or one
		// containing "_" or "-", is rejected. Names and link names follow the same rule.
		if(!(type = peel(stream, "a valid type name")).getCharacteristic().equals(LexerToken.Characteristic.PLAIN) || !type.getInformation().matches("^[A-Za-z0-9]+$"))
			throw new ParserException(type, "illegal", "a valid type name");
		
		if(!(delim = peel(stream, "an end-of-type delimiter")).getCharacteristic().equals(LexerToken.Characteristic.RCHEVRON))
			throw new ParserException(delim, "illegal", "an end-of-type delimiter");
		
		return type.getInformation();
	}
	
	private static String matchName(List<LexerToken> stream) throws ParserException {
		
		LexerToken dollar;
		// The first token must have characteristic NAME; the error message calls it a dollar
		// operator.
		if(!(dollar = peel(stream, "a dollar operator")).getCharacteristic().equals(LexerToken.Characteristic.NAME))
			throw new ParserException(dollar, "illegal", "a dollar operator");
		
		LexerToken name;
		if(!(name = peel(stream, "a valid token name")).getCharacteristic().equals(LexerToken.Characteristic.PLAIN) || !name.getInformation().matches("^[A-Za-z0-9]+$"))
			throw new ParserException(name, "illegal", "a valid token name");
		
		return name.getInformation();
	}
	
	private static void matchAssign(List<LexerToken> stream) throws ParserException {
		
		LexerToken assign;
		if(!(assign = peel(stream, "an assign operator")).getCharacteristic().equals(LexerToken.Characteristic.ASSIGN))
			throw new ParserException(assign, "illegal", "an assign operator");
		
	}
	
	/**
	 * The kind of content is chosen by one token of lookahead without consuming it. The matcher
	 * that is chosen then peels and checks that opening token itself. Both LINK and LQUOTE lead to
	 * a single value.
	 */
	private static Content matchContent(List<LexerToken> stream) throws ParserException {
		
		LexerToken marker = peek(stream, 0, "a valid content");
		
		if(marker.getCharacteristic().equals(LexerToken.Characteristic.LBRACE)) return new Content(matchGroup(stream));
		else if(marker.getCharacteristic().equals(LexerToken.Characteristic.LSLASH)) return new Content(matchTable(stream));
		else if(marker.getCharacteristic().equals(LexerToken.Characteristic.LPARENT)) return new Content(matchTuple(stream));
		else if(marker.getCharacteristic().equals(LexerToken.Characteristic.LINK) ||
				marker.getCharacteristic().equals(LexerToken.Characteristic.LQUOTE)) return new Content(matchValue(stream));
		else throw new ParserException(marker, "illegal", "a valid content");
		
	}
	
	/**
	 * Each child is a full definition, so groups can nest to any depth. If the head becomes
	 * TERMINATION before RBRACE, peek still returns it, matchToken finds no LCHEVRON, and the peel
	 * in matchName throws "unexpected end of stream, expected a dollar operator". A bare LBRACE
	 * RBRACE gives an empty array.
	 */
	private static ParserToken[] matchGroup(List<LexerToken> stream) {
		
		ArrayList<ParserToken> result = new ArrayList<ParserToken>();
		
		LexerToken delim;
		if(!(delim = peel(stream, "a begin-of-group delimiter")).getCharacteristic().equals(LexerToken.Characteristic.LBRACE))
			throw new ParserException(delim, "illegal", "a begin-of-group delimiter");
		
		while(!peek(stream, 0, "a valid group").getCharacteristic().equals(LexerToken.Characteristic.RBRACE)) result.add(matchToken(stream));
		
		if(!(delim = peel(stream, "an end-of-group delimiter")).getCharacteristic().equals(LexerToken.Characteristic.RBRACE))
			throw new ParserException(delim, "illegal", "an end-of-group delimiter");
		
		return result.toArray(new ParserToken[] {});
	}
	
	/**
	 * Rows are parsed with matchTuple, so a table holds only link and text values and never nested
	 * groups or tables. The warning is suppressed because a generic array can only be made through
	 * the raw Pair[][] passed to toArray.
	 */
	@SuppressWarnings("unchecked")
	private static Pair<Content.Value, String>[][] matchTable(List<LexerToken> stream) {
		
		ArrayList<Pair<Content.Value, String>[]> result = new ArrayList<Pair<Content.Value, String>[]>();
		
		LexerToken delim;
		if(!(delim = peel(stream, "a begin-of-table delimiter")).getCharacteristic().equals(LexerToken.Characteristic.LSLASH))
			throw new ParserException(delim, "illegal", "a begin-of-table delimiter");
		
		while(!peek(stream, 0, "a valid table").getCharacteristic().equals(LexerToken.Characteristic.RSLASH)) result.add(matchTuple(stream));
		
		if(!(delim = peel(stream, "an end-of-table delimiter")).getCharacteristic().equals(LexerToken.Characteristic.RSLASH))
			throw new ParserException(delim, "illegal", "an end-of-table delimiter");
		
		return result.toArray(new Pair[][] {});
	}
	
	/**
	 * Loops over values until RPARENT, so an empty tuple is allowed. Any token other than LINK or
	 * LQUOTE inside throws from matchValue.
	 */
	@SuppressWarnings("unchecked")
	private static Pair<Content.Value, String>[] matchTuple(List<LexerToken> stream) {
		
		ArrayList<Pair<Content.Value, String>> result = new ArrayList<Pair<Content.Value, String>>();
		
		LexerToken delim;
		if(!(delim = peel(stream, "a begin-of-tuple delimiter")).getCharacteristic().equals(LexerToken.Characteristic.LPARENT))
			throw new ParserException(delim, "illegal", "a begin-of-tuple delimiter");
		
		while(!peek(stream, 0, "a valid tuple").getCharacteristic().equals(LexerToken.Characteristic.RPARENT)) result.add(matchValue(stream));
		
		if(!(delim = peel(stream, "an end-of-tuple delimiter")).getCharacteristic().equals(LexerToken.Characteristic.RPARENT))
			throw new ParserException(delim, "illegal", "an end-of-tuple delimiter");
		
		return result.toArray(new Pair[] {});
	}
	
	/**
	 * A LINK head gives a Value.LINK pair holding the link name. An LQUOTE head gives a Value.TEXT
	 * pair holding the unescaped text.
	 */
	private static Pair<Content.Value, String> matchValue(List<LexerToken> stream) {
		
		LexerToken marker = peek(stream, 0, "a valid value");
		
		if(marker.getCharacteristic().equals(LexerToken.Characteristic.LINK)) return new Pair<Content.Value, String>(Content.Value.LINK, matchLink(stream));
		else if(marker.getCharacteristic().equals(LexerToken.Characteristic.LQUOTE)) return new Pair<Content.Value, String>(Content.Value.TEXT, matchText(stream));
		else throw new ParserException(marker, "illegal", "a valid value");
		
	}
	
	/**
	 * Consumes a LINK token followed by a PLAIN name that must match the letters-and-digits
	 * pattern, and returns only that name.
	 */
	private static String matchLink(List<LexerToken> stream) {
		
		LexerToken hash;
		if(!(hash = peel(stream, "a hash operator")).getCharacteristic().equals(LexerToken.Characteristic.LINK))
			throw new ParserException(hash, "illegal", "a hash operator");
		
		LexerToken link;
		if(!(link = peel(stream, "a valid link name")).getCharacteristic().equals(LexerToken.Characteristic.PLAIN) || !link.getInformation().matches("^[A-Za-z0-9]+$"))
			throw new ParserException(link, "illegal", "a valid link name");
		
		return link.getInformation();
	}
	
	/**
	 * Joins the information of text tokens and the expansion of escape tokens until RQUOTE. An
	 * LQUOTE followed directly by RQUOTE gives "". Any other characteristic between them throws.
	 */
	private static String matchText(List<LexerToken> stream) {
		
		StringBuilder result = new StringBuilder();
		
		LexerToken delim;
		if(!(delim = peel(stream, "a begin-of-text delimiter")).getCharacteristic().equals(LexerToken.Characteristic.LQUOTE))
			throw new ParserException(delim, "illegal", "a begin-of-text delimiter");
		
		while(!peek(stream, 0, "a valid uscii-text").getCharacteristic().equals(LexerToken.Characteristic.RQUOTE)) {
			LexerToken text;
			if(LexerToken.Characteristic.isText((text = peel(stream, "a valid uscii-text")).getCharacteristic()))
				result.append(text.getInformation());
			else if(LexerToken.Characteristic.isEscape(text.getCharacteristic()))
				result.append(LexerToken.Characteristic.getExpanded(text.getCharacteristic()));
			else throw new ParserException(text, "illegal", "a valid uscii-text");
		}
		
		if(!(delim = peel(stream, "an end-of-text delimiter")).getCharacteristic().equals(LexerToken.Characteristic.RQUOTE))
			throw new ParserException(delim, "illegal", "an end-of-text delimiter");
		
		return result.toString();
	}
	
	/**
	 * Returns a token without removing it, and throws only when index is outside the list. Unlike
	 * peel, it returns a TERMINATION token as an ordinary token.
	 */
	private static LexerToken peek(List<LexerToken> stream, int index, String message) {
		if(index < 0 || stream.size() < 1 || index >= stream.size())
			throw new ParserException("unexpected end of stream"
					+ ((message != null && !message.equals("")) ? ", expected " + message : ""));
		
		return stream.get(index);
	}
	
	/**
	 * Treats an empty list, or a TERMINATION token at the head, as the end of the stream, so this
	 * parser never consumes a terminator. A null or empty message leaves only "unexpected end of
	 * stream" before the period that the exception adds.
	 */
	private static LexerToken peel(List<LexerToken> stream, String message) {
		if(stream.size() < 1 || stream.get(0).getCharacteristic().equals(LexerToken.Characteristic.TERMINATION))
			throw new ParserException("unexpected end of stream"
					+ ((message != null && !message.equals("")) ? ", expected " + message : ""));
		
		return stream.remove(0);
	}
}
