/*
 * Builds the text of unchecked lexer failures, each prefixed with the class's simple name: one
 * form reports illegal input at a position, the other a failed compression.
 */
package com.quaviza.smrcalc.model.properties.lexer;

import com.quaviza.smrcalc.model.properties.PropertyUtils;

// Exception for input stream processing failure
public class LexerException extends RuntimeException
{
    /**
     * Position is the index into the input string; content is placed between PropertyUtils.LQ and
     * RQ.
     */
    public LexerException (final int position, final String content)
    {
        super ( new StringBuilder ()
            .append ( LexerException.class.getSimpleName() )
            .append ( ": illegal content " )   
            .append ( PropertyUtils.LQ )    
            .append ( content )    
            .append ( PropertyUtils.RQ )    
            .append ( " at position " )
            .append ( position )
            .append ( "." )
            .toString ()
            );    
    }

    /**
     * The message follows "cannot compress stream, " and gets a closing period, so it should carry
     * none itself.
     */
    public LexerException ( final String message )
    {
        super ( new StringBuilder ()
            .append ( LexerException.class.getSimpleName() )
            .append ( ": cannot compress stream, " )   
            .append ( message )
            .append ( "." )
            .toString ()
            );    
    }
}
