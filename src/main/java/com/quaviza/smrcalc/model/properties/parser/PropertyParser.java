/*
 * Turns a lexer token list into parser tokens in three passes that must run in this order: spaces
 * are dropped, then comments are checked and removed, then the rest is matched into parser tokens.
 * The first two passes share the same quote and comment toggling, so a bracket inside quotes is
 * plain text and a quote inside a comment is ignored. Unbalanced comments or quotes, and streams
 * not ending in a single TERMINATION token, raise ParserException.
 */
package com.quaviza.smrcalc.model.properties.parser;

import com.quaviza.smrcalc.model.properties.lexer.LexerToken;

import java.util.ArrayList;
import java.util.List;

public class PropertyParser {
	private PropertyParser() {
		
	}
	
	public static List<ParserToken> process(List<LexerToken> stream) throws ParserException {
		
		List<LexerToken> pass1 = filterSpaces(stream);
		List<LexerToken> pass2 = filterComments(pass1);
		List<ParserToken> pass3 = analyze(pass2);
		
		return pass3;
	}
	
	private static List<LexerToken> filterSpaces(List<LexerToken> stream) throws ParserException {
		
		ArrayList<LexerToken> result = new ArrayList<LexerToken>();
		
		boolean inQuote = false, inComment = false;
		
		for(LexerToken token : stream) {
			
			// Brackets toggle only outside quotes and quotes only outside comments, so the two
			// states can never both turn on from here.
			if(!inQuote && token.getCharacteristic().equals(LexerToken.Characteristic.LBRACKET)) inComment = true;
			else if(!inQuote && token.getCharacteristic().equals(LexerToken.Characteristic.RBRACKET)) inComment = false;
			else if(!inComment && token.getCharacteristic().equals(LexerToken.Characteristic.LQUOTE)) inQuote = true;
			else if(!inComment && token.getCharacteristic().equals(LexerToken.Characteristic.RQUOTE)) inQuote = false;
			
			// Spaces survive only inside quotes or comments; commented spaces are discarded by the
			// next pass anyway.
			if(inQuote || inComment || !token.getCharacteristic().equals(LexerToken.Characteristic.SPACE))
				result.add(token);
			
		}
		
		return result;
	}
	
	private static List<LexerToken> filterComments(List<LexerToken> stream) throws ParserException {
		
		ArrayList<LexerToken> result = new ArrayList<LexerToken>();
		
		boolean inQuote = false, inComment = false;
		
		for(LexerToken token : stream) {
			
			// Each toggle is validated: a nested begin or a stray end throws with the offending
			// token.
			if(!inQuote && token.getCharacteristic().equals(LexerToken.Characteristic.LBRACKET))
				if(inComment)
					throw new ParserException(token, "illegal comment-begin");
				else inComment = true;
			else if(!inQuote && token.getCharacteristic().equals(LexerToken.Characteristic.RBRACKET))
				if(!inComment)
					throw new ParserException(token, "illegal comment-end");
				else inComment = false;
			else if(!inComment && token.getCharacteristic().equals(LexerToken.Characteristic.LQUOTE))
				if(inQuote)
					throw new ParserException(token, "illegal quote-begin");
				else inQuote = true;
			else if(!inComment && token.getCharacteristic().equals(LexerToken.Characteristic.RQUOTE))
				if(!inQuote)
					throw new ParserException(token, "illegal quote-end");
				else inQuote = false;
			
			// Outside quotes, brackets and everything between them are dropped; LBRACKET, x,
			// RBRACKET yields nothing, while LQUOTE, LBRACKET, RQUOTE keeps all three.
			if(inQuote || !(inComment || token.getCharacteristic().equals(LexerToken.Characteristic.LBRACKET)
							|| token.getCharacteristic().equals(LexerToken.Characteristic.RBRACKET)))
				result.add(token);
			
		}
		
		// An unclosed comment or quote at the end of the list is an error.
		if(inComment) throw new ParserException("missing comment-end token while reached the end of the stream");
		else if(inQuote) throw new ParserException("missing quote-end token while reached the end of the stream");
		
		return result;
	}
	
	private static List<ParserToken> analyze(List<LexerToken> stream) throws ParserException {
		
		ArrayList<ParserToken> result = new ArrayList<ParserToken>();
		
		// The loop ends only when match shrinks the list, so match must consume the tokens it
		// reads.
		while(stream.size() > 1) {
			result.add(ParserToken.match(stream));
		}
		
		// Exactly one TERMINATION token must remain; an empty list also fails here.
		if(stream.size() != 1 || !stream.remove(0).getCharacteristic().equals(LexerToken.Characteristic.TERMINATION))
			throw new ParserException("invalid or unterminated stream");
		
		return result;
	}
	
}
