/*
 * Game end outcomes, each paired with an integer code that fromCode maps back to a constant.
 */
package evnovik.app;

public enum GameEndReason {
  Complete(0),
  AbortByPlayers(1),
  AbortByServer(2),
  Incomplete(3);

  public int code;

  GameEndReason(int code) {
    this.code = code;
  }

  /**
   * Returns a new array in declaration order on each call.
   */
  public static GameEndReason[] copyValues() {
    return new GameEndReason[] {
      Complete, AbortByPlayers, AbortByServer, Incomplete
    };
  }

  public static GameEndReason fromCode(int code) {
    switch(code) {
      case 0:
        return Complete;
      case 1:
        return AbortByPlayers;
      case 3:
        return Incomplete;
      // Code 2 and any unknown code, such as 7 or -1, fall to AbortByServer.
      case 2:
      default:
        return AbortByServer;
    }
  }
}
