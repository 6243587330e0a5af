/*
 * Classifies short pieces of input text into token kinds and wraps each piece with its kind as a
 * token. The nested enum gives each kind a pattern and two flags. Listing kinds accept any single
 * character from their pattern, the others need the whole text to equal their pattern, and PLAIN
 * also accepts a single ASCII letter or digit. Both static match methods try kinds in declaration
 * order and yield the first hit or null, and MAX_LOOK_AHEAD tells a caller the longest fixed
 * pattern it must read ahead to recognise. Position and length start at -1 and can be set only
 * from within the package.
 */
package com.quaviza.smrcalc.model.properties.lexer;

// Representation of one token in a given character stream. It consists of the token
// characteristic, a token information string, an optional position as well as an optional
// length.
public final class LexerToken
{
    // Token characteristic. Used for regular expression matching or pattern matching 
    // upon token stream processing.
    //
    // Auxiliary methods:
    // 
    //   MAX_LOOK_AHEAD               maximally look ahead to match token characteristic
    //   match                        match String text to be  member of characteristic
    //   getWithAlphaNum              flag set if this characteristic allows alpha num's
    //   isText                       check any characteristic in set
    //   isEscape                     check any escape characteristic in set
    // 
    public static enum Characteristic
    {
        // plain text allowed by pattern set
        // model text separators are part of allowed listing
        PLAIN  
        (
            true,               
            true,
              new String () 
            + '.' 
            + ':' 
            + ',' 
            + ';' 
            + '?' 
            + '!' 
            + '^' 
            + '_' 
            + '+' 
            + '-' 
            + '*' 
            + '~' 
            + '@' 
            + '%' 
            + '&' 
            + '"'
        ),       

        // space is a separator as it is listed separately. there is no
        // regular expression match for space. Space is allowed by listing
        SPACE   
        (
            true,  
            false,
              new String () 
            + ' ' 
            + '\u007f'
            + '\t'
            + '\n'
        ),
              
        /**
         * Single-character syntax kinds. withListing is false, so the whole text must equal the
         * pattern, which here is one character.
         */
        ASSIGN         ( false, false,  "="    ),
        LINK           ( false, false,  "#"    ),
        NAME           ( false, false,  "$"    ),
        LQUOTE         ( false, false,  "'"    ),
        RQUOTE         ( false, false,  "`"    ),
        LPARENT        ( false, false,  "("    ),
        RPARENT        ( false, false,  ")"    ),
        LBRACKET       ( false, false,  "["    ),
        RBRACKET       ( false, false,  "]"    ),
        LBRACE         ( false, false,  "{"    ),
        RBRACE         ( false, false,  "}"    ),
        LCHEVRON       ( false, false,  "<"    ),
        RCHEVRON       ( false, false,  ">"    ),
        LSLASH         ( false, false,  String.valueOf ( '\\' ) ),
        RSLASH         ( false, false,  String.valueOf ( '/' )  ),

        /**
         * Two-character escapes, each a vertical bar followed by one character. A lone "|" matches
         * no kind, so the caller has to supply both characters before match can recognise an
         * escape.
         */
        ESC_ESCAPE     ( false, false,  "||"    ),
        ESC_LQUOTE     ( false, false,  "|'"    ),
        ESC_RQUOTE     ( false, false,  "|`"    ),
        ESC_NEWLINE    ( false, false,  "|+"    ),
        ESC_TABLINE    ( false, false,  "|-"    ),
        ESC_UPPER_AUML ( false, false,  "|A"    ),
        ESC_LOWER_AUML ( false, false,  "|a"    ),
        ESC_UPPER_OUML ( false, false,  "|O"    ),
        ESC_LOWER_OUML ( false, false,  "|o"    ),
        ESC_UPPER_UUML ( false, false,  "|U"    ),
        ESC_LOWER_UUML ( false, false,  "|u"    ),
        ESC_UPPER_SUML ( false, false,  "|S"    ),
        ESC_LOWER_SUML ( false, false,  "|s"    ),

        /**
         * The empty pattern is never returned by match, because non-listing patterns match only
         * non-empty text. It adds zero to MAX_LOOK_AHEAD.
         */
        TERMINATION    ( false, false,  ""      );              
        
        /**
         * Length of the longest non-listing pattern. With the kinds above, the symbols give 1, the
         * escapes 2 and TERMINATION 0, so the value is 2.
         */
        public static final int MAX_LOOK_AHEAD;

        /**
         * When true, pattern is a set of single characters and text matches by being exactly one
         * of them.
         */
        private final boolean withListing;

        /**
         * When true, a single ASCII letter or digit also matches this kind; of the kinds above
         * only PLAIN sets it.
         */
        private final boolean withAlphaNum;
        
        /**
         * A character set for listing kinds, otherwise the exact text that must be matched.
         */
        private final String  pattern;
        
        static {
        
            // Enum constants are built before this block runs, so values() and every pattern are
            // ready here. Listing kinds are skipped because they consume one character however
            // long their pattern string is.
            int maxLookAhead = 0;
            for ( Characteristic characteristic : Characteristic.values() )
            {
                if ( ! characteristic.withListing )
                {
                    maxLookAhead = characteristic.pattern.length () > maxLookAhead
                        ? characteristic.pattern.length () 
                        : maxLookAhead
                        ;
                }
            }
            MAX_LOOK_AHEAD = maxLookAhead;
        }

        Characteristic (
            final boolean  withListing, 
            final boolean  withAlphaNum, 
            final String   pattern
            )
        {
            this.withListing  = withListing;
            this.withAlphaNum = withAlphaNum;
            this.pattern      = pattern;
        }
         
        // returns true if given characteristic is plain text, space or one of the
        // single syntax characters (quotes and escapes excluded)
        public static boolean isText ( final Characteristic characteristic )
        {
            // TERMINATION, like the quotes and escapes, gives false.
            return 
                   characteristic.equals ( PLAIN    )
                || characteristic.equals ( SPACE    )
                || characteristic.equals ( ASSIGN   )
                || characteristic.equals ( LINK     )
                || characteristic.equals ( NAME     )
                || characteristic.equals ( LPARENT  )
                || characteristic.equals ( RPARENT  )
                || characteristic.equals ( LBRACKET )
                || characteristic.equals ( RBRACKET )
                || characteristic.equals ( LBRACE   )
                || characteristic.equals ( RBRACE   )
                || characteristic.equals ( LCHEVRON )
                || characteristic.equals ( RCHEVRON )
                || characteristic.equals ( LSLASH   )
                || characteristic.equals ( RSLASH   )
                ;
        }        

        // returns true if given characteristic is one of the escape sequences
        public static boolean isEscape ( final Characteristic characteristic )
        {
            return    
                   characteristic.equals ( ESC_ESCAPE     )
                || characteristic.equals ( ESC_LQUOTE     )
                || characteristic.equals ( ESC_RQUOTE     )
                || characteristic.equals ( ESC_NEWLINE    )
                || characteristic.equals ( ESC_TABLINE    )
                || characteristic.equals ( ESC_UPPER_AUML )
                || characteristic.equals ( ESC_LOWER_AUML )
                || characteristic.equals ( ESC_UPPER_OUML )
                || characteristic.equals ( ESC_LOWER_OUML )
                || characteristic.equals ( ESC_UPPER_UUML )
                || characteristic.equals ( ESC_LOWER_UUML )
                || characteristic.equals ( ESC_UPPER_SUML )
                || characteristic.equals ( ESC_LOWER_SUML )
                ;
        }

        /**
         * Maps an escape kind to the text it stands for, for example ESC_NEWLINE to a line feed
         * and ESC_ESCAPE to a single "|". Any kind for which isEscape is false falls out of the
         * switch and gives the empty string.
         */
        public static String getExpanded ( final Characteristic characteristic )
        {
            switch ( characteristic )
            {
            case ESC_ESCAPE     : return "|";
            case ESC_LQUOTE     : return "'";
            case ESC_RQUOTE     : return "`";
            case ESC_NEWLINE    : return "\n";
            case ESC_TABLINE    : return "\t";
            case ESC_UPPER_AUML : return "Ä";
            case ESC_LOWER_AUML : return "ä";
            case ESC_UPPER_OUML : return "Ö";
            case ESC_LOWER_OUML : return "ö";
            case ESC_UPPER_UUML : return "Ü";
            case ESC_LOWER_UUML : return "ü";
            case ESC_UPPER_SUML : return "ẞ";
            case ESC_LOWER_SUML : return "ß";
            }
            return "";
        }
        
        public boolean getWithListing ()
        {
            return withListing;
        }

        public boolean getWithAlphaNum ()
        {
            return withAlphaNum;
        }
        
        public String getPattern ()
        {
            return pattern;
        }

        /**
         * The first kind in declaration order that fits wins. PLAIN comes first, so "a" or "7"
         * becomes PLAIN. Text longer than one character can only equal a non-listing pattern, so
         * "|+" gives ESC_NEWLINE while "ab" and "" give null.
         */
        public static Characteristic match ( final String text )
        {
            for ( Characteristic characteristic : Characteristic.values() )
            {
                if ( characteristic.withListing )
                {
                    for ( int i = 0; i < characteristic.pattern.length (); i ++ )
                    {
                        // This check sits inside the loop, so text that is not exactly one
                        // character walks the whole set without matching and moves on to the next
                        // test.
                        if ( text.length () == 1 )
                        {
                            if ( text.charAt ( 0 ) == characteristic.pattern.charAt ( i ) )
                            {
                                return characteristic;
                            }
                        }
                    }
                }
                else
                {
                    // The length test keeps empty text from matching TERMINATION.
                    if ( text.length () > 0 && text.equals ( characteristic.pattern ) )
                    {
                        return characteristic;
                    }
                }
                // Tried for every kind after its pattern test, but only PLAIN carries the flag. A
                // letter therefore never reaches the single-character kinds declared later.
                if ( characteristic.withAlphaNum && text.length () == 1 && text.matches ( "[A-Za-z0-9]" ) )
                {
                    return characteristic;
                }
            }
            return null;
        }    
    }
    
    /**
     * The kind found for the text. Together with information it decides equality.
     */
    private final Characteristic    characteristic;
    
    /**
     * The matched text itself, for example "|a" for ESC_LOWER_AUML, not its expansion.
     */
    private final String            information;
    
    private       int               position;
    
    private       int               length;
    
    /**
     * The constructor does not know where the token sits in the stream, so position and length
     * start at -1 until the package's lexer code sets them.
     */
    public LexerToken ( final Characteristic characteristic, final String information )
    {
        this.characteristic = characteristic;
        this.information    = information;
        this.position       = -1;
        this.length         = -1;
    }

    public Characteristic getCharacteristic ()
    {
        return characteristic;
    }

    public String getInformation ()
    {
        return information;
    }

    public int getPosition ()
    {
        return position;
    }
    
    public int getLength ()
    {
        return length;
    }
    
    /**
     * Package-private, so only code in the lexer package can record where the token was found.
     */
    void setPosition ( final int position )
    {
        this.position = position;
    }
    
    void setLength ( final int length )
    {
        this.length = length;
    }
    
    /**
     * Tokens are equal when kind and text are equal; position and length are ignored. The same
     * symbol found at two places therefore compares equal.
     */
    @Override
    public boolean equals ( final Object object )
    {   
        if ( object instanceof LexerToken )
        {
            final LexerToken token = (LexerToken) object;
            return this.characteristic.equals ( token.characteristic )
                && this.information.equals    ( token.information    );
        }
        return false;
    }
    
    @Override
    public String toString ()
    {
        // Prints the kind name with the text between guillemets, so an "=" token prints as
        // ASSIGN(«=»).
        return "%s(\u00ab%s\u00bb)".formatted ( this.characteristic.name (), this.information );
    }
    
    /**
     * Wraps the text unchanged with its matched kind, or gives null when no kind fits; the new
     * token's position and length stay -1.
     */
    public static LexerToken match ( final String text )
    {
        final Characteristic characteristic = Characteristic.match ( text );
        if (  characteristic != null )
        {
            return new LexerToken ( characteristic, text );
        }
        return null;
    }
}
