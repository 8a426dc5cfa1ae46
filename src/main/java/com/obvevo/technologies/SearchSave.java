/*
 * Static holders for three phone numbers and a message, shared process-wide.
 */
package com.obvevo.technologies;

public class SearchSave {
	public static String numberSearch, numberSearch2, numberSearch3, message;
}
