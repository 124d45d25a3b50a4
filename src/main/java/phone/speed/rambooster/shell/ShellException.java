/*
 * Unchecked exception that carries only a text reason, so callers need not declare it.
 */
package phone.speed.rambooster.shell;

public class ShellException extends RuntimeException {
    public ShellException(String reason) {
        super(reason);
    }
}
