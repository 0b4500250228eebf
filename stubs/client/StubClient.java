/*
 * Stand-in for the game client, which can't be had here: it prints that it started, with the
 * maximum heap the launcher gave it, and exits.
 */
public class StubClient {

    public static void main(String[] args) {
        System.out.println("Stand-in client started, max heap " + Runtime.getRuntime().maxMemory() / (1024 * 1024) + " MB");
    }
}
