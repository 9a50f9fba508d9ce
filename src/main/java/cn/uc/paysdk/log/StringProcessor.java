/*
 * Encodes, decodes and sanitizes log text before it is stored or sent.
 */
package cn.uc.paysdk.log;

public interface StringProcessor {
    
    String encode(String logInString);
    
    String decode(String logInString);
    
    String sanitize(String content);
}
