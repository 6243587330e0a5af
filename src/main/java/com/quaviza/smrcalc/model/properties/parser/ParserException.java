/*
 * Builds the message text of the unchecked exception that the parser throws when lexer tokens do
 * not fit the expected grammar. Each constructor starts the text with the class's simple name and
 * ends it with a period. The two token-based constructors also put the token's information between
 * PropertyUtils.LQ and RQ and add its position.
 */
package com.quaviza.smrcalc.model.properties.parser;

import com.quaviza.smrcalc.model.properties.PropertyUtils;
import com.quaviza.smrcalc.model.properties.lexer.LexerToken;

public class ParserException extends RuntimeException {
	/**
	 * With message "illegal" and expected "an assign operator", the text reads "ParserException:
	 * illegal token " plus the quoted information, then " at position N, expected an assign
	 * operator.".
	 */
	public ParserException(LexerToken token, String message, String expected) {
		
		super(new StringBuilder()
				.append(ParserException.class.getSimpleName())
				.append(": ").append(message)
				.append(" token ")
				.append(PropertyUtils.LQ).append(token.getInformation()).append(PropertyUtils.RQ)
				.append(" at position ")
				.append(token.getPosition())
				.append(", expected ")
				.append(expected)
				.append(".")
				.toString());
		
	}
	
	public ParserException(LexerToken token, String message) {
		
		super(new StringBuilder()
				.append(ParserException.class.getSimpleName())
				.append(": ").append(message)
				.append(" token ")
				.append(PropertyUtils.LQ).append(token.getInformation()).append(PropertyUtils.RQ)
				.append(" at position ")
				.append(token.getPosition())
				.append(".")
				.toString());
		
	}
	
	/**
	 * The parser uses this constructor when no token is at hand, for example "unexpected end of
	 * stream, expected a hash operator".
	 */
	public ParserException(String message) {
		
		super(new StringBuilder()
				.append(ParserException.class.getSimpleName())
				.append(": ").append(message)
				.append(".")
				.toString());
		
	}
}
