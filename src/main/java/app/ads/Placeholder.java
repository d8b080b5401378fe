/*
 * Declares an empty class with no members.
 */
package app.ads;

public class Placeholder {

}
