package com.quaviza.smrcalc.model.properties.lexer;

import java.util.ArrayList;
import java.util.List;

// Lexer processing: Converts an input stream (a String) into a list of lexer tokens,
// terminated by a TERMINATION token. In a second phase consecutive tokens of type
// PLAIN or SPACE are compressed into single tokens.
public class PropertyLexer
{
    private PropertyLexer ()
    {}
    
    public static List<LexerToken> process ( final String stream ) throws LexerException
    {
        // conversion
        final List<LexerToken> raw  = convert  ( stream );

        // compression
        final List<LexerToken> zip  = compress ( raw    );

        return zip;
    }

    // convert the input stream as String object into single lexer tokens
    private static List<LexerToken> convert ( final String stream ) throws LexerException
    {
        final ArrayList<LexerToken>  result = new ArrayList<> ();

        int  ptr = 0;
        while ( ptr < stream.length () )
        {
            LexerToken  token = null;
            for ( int len = 1; len <= LexerToken.Characteristic.MAX_LOOK_AHEAD; len ++ )
            {
                if ( ptr + len <= stream.length () )
                {
                    token = LexerToken.match ( stream.substring ( ptr, ptr + len ) );
                }
                if ( token != null )
                {
                    // save for convenience
                    token.setPosition ( ptr );
                    token.setLength   ( len );
                    // advance behind the matched token
                    ptr += len;
                    break;
                }
            }
            if ( token == null )
            {
                throw new LexerException
                (
                    ptr, 
                    stream.substring 
                    (
                        ptr,
                        ptr + LexerToken.Characteristic.MAX_LOOK_AHEAD <= stream.length () 
                            ? ptr + LexerToken.Characteristic.MAX_LOOK_AHEAD
                            : stream.length ()
                    ) 
                );
            }
            result.add ( token );
        }
        LexerToken term = new LexerToken ( LexerToken.Characteristic.TERMINATION, "" );
        term.setPosition ( ptr );
        term.setLength   (   0 );
        result.add ( term );
        
        return result;
    }
    
    // compress single lexer tokens for token types SPACE and PLAIN. They may accumulate
    // to one single occurrence until next required different token in the token stream
    private static List<LexerToken> compress ( final List<LexerToken> stream ) throws LexerException
    {
        final ArrayList<LexerToken>  result = new ArrayList<> ();
        
        StringBuilder  content  = new StringBuilder ();

        int            position = 0;
        
        LexerToken     last     = null;
        for ( LexerToken token : stream )
        {
            if (    last == null 
                 || ( ! token.getCharacteristic ().equals ( LexerToken.Characteristic.PLAIN )
                        && ! token.getCharacteristic ().equals ( LexerToken.Characteristic.SPACE )
                      )
                 || ! last.getCharacteristic ().equals ( token.getCharacteristic () )
               )
            {
                if ( last != null )
                {
                    LexerToken group = new LexerToken ( last.getCharacteristic (), content.toString () );
                    group.setPosition ( position          );
                    group.setLength   ( content.length () );
                    result.add ( group );
                }
                content  = new StringBuilder ( token.getInformation () );
                position = token.getPosition ();
            }
            else
            {
                content.append ( token.getInformation () );
            }
            last = token;
        }
        if (    ! last.getCharacteristic ().equals ( LexerToken.Characteristic.TERMINATION ) 
            || content.length () > 0
           )
        {
            throw new LexerException ( "invalid or unterminated stream" ); 
        }
        result.add ( last );
        
        return result;    
    }
}
