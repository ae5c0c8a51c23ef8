/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.dorrivik.wujigou.net.exception;

public class UnKnownException extends RuntimeException {
}
