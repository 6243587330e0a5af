package com.quaviza.smrcalc.model.properties.lexer;

// Exception for input stream processing failure
public class LexerException extends RuntimeException
{
    public LexerException (final int position, final String content)
    {
        super ( new StringBuilder ()
            .append ( LexerException.class.getSimpleName() )
            .append ( ": illegal content " )   
            .append ( "\u00ab" )    
            .append ( content )    
            .append ( "\u00bb" )    
            .append ( " at position " )
            .append ( position )
            .append ( "." )
            .toString ()
            );    
    }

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
