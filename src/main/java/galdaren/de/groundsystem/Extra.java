package galdaren.de.groundsystem;

import org.bukkit.event.Listener;

/**
 * Listener that main registers; it has no handlers.
 */
public class Extra implements Listener {

}
