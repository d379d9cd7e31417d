/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package fenbetec.sinergi.notification.shared;

public class RecipientMessage {

}
