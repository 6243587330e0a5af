package com.quaviza.smrcalc.model.properties;

import com.quaviza.smrcalc.model.properties.lexer.LexerException;
import com.quaviza.smrcalc.model.properties.lexer.LexerToken;
import com.quaviza.smrcalc.model.properties.lexer.PropertyLexer;
import com.quaviza.smrcalc.model.properties.parser.ParserException;
import com.quaviza.smrcalc.model.properties.parser.ParserToken;
import com.quaviza.smrcalc.model.properties.parser.PropertyParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Item for a realizing a property container reading properties by its argumented file
 * and providing the properties in its contained list when possible at all.
 * 
 */
public class PropertyFile {

	/**
	 * Java IO file giving the "filepath"
	 */
	private File path;
	
	/**
	 * The raw contents of the loaded file. This might be of any interest
	 * while exceptions during parser or lexer reports an error. This might
	 * help to do the repair of the file.
	 */
	private char[] raw;
	
	/**
	 * The resulting list of entries contained in the file
	 */
	private ArrayList<PropertyEntry> list;

	
	// ==== CONSTRUCTOR
	
	/**
	 * Initialization constructor taking the filename. Internally the given string
	 * will get converted to the file and a forward to the implicit and default
	 * constructor of java io file will be done.
	 * 
	 * @param filepath The filepath to refer for the current file.
	 */
	public PropertyFile(String filepath) {
		this(new File(filepath));
	}

	/**
	 * Initialization constructor just taking the filepath to be referenced by this
	 * current instance. This will create a java IO file reference an initializes the
	 * internal fields for content and resulting list.
	 * 
	 * @param filepath The filepath to refer for the current file.
	 */
	public PropertyFile(File filepath) {
		this.path = filepath;
		// Starts empty so getContents never returns null before a load.
		this.raw = new char[0];
		this.list = new ArrayList<PropertyEntry>();
	}

	
	// ==== PROPERTIES
	
	/**
	 * Getter for the internal storage of read raw data from the corresponding file.
	 * 
	 * @return The internal field containing the character representation of the read file.
	 */
	public char[] getContents() {
		return this.raw;
	}
	
	/**
	 * Getter for the internal list containing the result of the parsing of the content of
	 * the corresponding file. If any error has happened the list will stay empty till read
	 * call has been done.
	 * 
	 * @return The internal list field.
	 */
	public ArrayList<PropertyEntry> getEntries() {
		return this.list;
	}
	

	// ==== OPERATIONS

	/**
	 * Loads the content of the corresponding file and does the processing of the content by
	 * lexer, parser and finally by the implicit interpretation method transforming the output
	 * of the parser into the corresponding entry list.
	 * 
	 * @return Status code informing about the processed status
	 */
	public boolean load() {
		StringBuilder builder = new StringBuilder();
		List<LexerToken> lexerList = null;
		List<ParserToken> parserList = null;
		
		// a new load replaces the entries of an earlier one
		this.list.clear();
		
		// do the reading of file
		try (BufferedReader reader = new BufferedReader(new FileReader(this.path))) {
			int read;
			while ((read = reader.read()) != -1) {
				builder.append((char)read);
			}
			// The raw contents are replaced only after a complete read; on an IOException the
			// earlier contents stay while the entries are already cleared.
			this.raw = new char[builder.length()];
			builder.getChars(0, builder.length(), this.raw, 0);
		} catch (IOException ex) {
			System.err.println("Cannot load the given file: \"" + this.path + "\".\n" + ex.getMessage());
			// Failures are reported on standard error and as a false result, never thrown to the
			// caller.
			return false;
		}
		
		// try to lex
		try {
			lexerList = PropertyLexer.process(builder.toString());
		} catch (LexerException ex) {
			System.err.println("The lexer was unable to process the given file: \"" + this.path + "\".\n" + ex.getMessage());
			return false;
		}
		
		// try to parse
		try {
			parserList = PropertyParser.process(lexerList);
		} catch (ParserException ex) {
			System.err.println("The parser was unable to process the given file: \"" + this.path + "\".\n" + ex.getMessage());
			return false;
		}
		
		// try to interpret
		if (!this.interpret(parserList)) {
			// Entries added before the interpreter failed stay in the list, so a false result can
			// come with a partial entry list.
			System.err.println(
					"The interpreter was unable to process the given file: \"" + this.path + "\".\n" +
					"The given file does not provide a valid structure.");
			return false;
		}
		
		return true;
	}
	
	/**
	 * The parser output must be exactly one root token; null, empty or several roots count as an
	 * invalid structure.
	 */
	private boolean interpret(List<ParserToken> list) {
		if (
				list != null  &&
				list.size() == 1
		) {
			return this.interpret(list.get(0), "", "");
		} else {
			return false;
		}
	}
	
	/**
	 * Walks the token tree recursively. A token without its own type inherits the nearest
	 * ancestor's type, and names join with dots, so root "a" holding "b" holding "c" yields the
	 * entry name "a.b.c".
	 */
	private boolean interpret(ParserToken token, String type, String name) {
		ArrayList<String> values = new ArrayList<String>();
		
		// set type if given
		if (token.getType() != null) {
			type = token.getType();
		}
		
		// extend the name
		name = name + ((name.length() > 0) ? "." : "") + token.getName();

		// distinguish different forms of content
		if (token.getContent().isGroup()) {
			boolean result = true;
			
			// Every child is still processed after a failure, so sibling entries are added and
			// only the combined result turns false.
			for (ParserToken child : token.getContent().getGroup()) {
				if (!this.interpret(child, type, name)) {
					result = false;
				}
			}
			
			return result;
			
		} else if (token.getContent().isTable()) {
			// Table rows are flattened in order into one value list, so row boundaries are lost;
			// only each pair's string tail is kept.
			for (PropertyUtils.Pair<ParserToken.Content.Value, String>[] tuple : token.getContent().getTable()) {
				for (PropertyUtils.Pair<ParserToken.Content.Value, String> value : tuple) {
					values.add(value.getTail());
				}
			}
		} else if (token.getContent().isTuple()) {
			for (PropertyUtils.Pair<ParserToken.Content.Value, String> value : token.getContent().getTuple()) {
				values.add(value.getTail());
			}
		} else if (token.getContent().isValue()) {
			values.add(token.getContent().getValue().getTail());
		} else {
			return false;
		}

		// at this point the list of parameters is available
		this.list.add(new PropertyEntry(type, name, values.toArray(new String[0])));
		return true;
	}
}
