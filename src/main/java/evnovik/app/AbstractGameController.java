/*
 * Holds a game's state and one ElapsedTimer per seat, applies incoming actions and timer events to
 * them, and sends the local player's messages through the DataSink. The constructor hands the
 * dispatcher to the state when the state is an AdapterHolder, then builds the timer slots, so
 * gameData must already describe the seats. Each timer callback updates one slot and posts a
 * PlayerUpdateEvent for it. setPlayers replaces the active slots, reads the state from bytes and
 * then posts a StateLoadEvent.
 */
package evnovik.app;

public abstract class AbstractGameController<TState extends GameData> implements ResultCallback<TState> {
  public final DataSink transport;
  public final RoomScheduler dispatcher;

  public ElapsedTimer[] slots;
  public TState state;
  public CodecFactory sessionInfo;
  public RoomContext gameData;

  public AbstractGameController(TState state, CodecFactory sessionInfo, RoomContext gameData, RoomScheduler dispatcher, DataSink transport) {
    this.state = state;
    this.sessionInfo = sessionInfo;
    this.gameData = gameData;
    this.dispatcher = dispatcher;
    this.transport = transport;
    if (state instanceof AdapterHolder)
      ((AdapterHolder) state).setAdapter(dispatcher);
    initSlots();
  }

  public final void initSlots() {
    // There is one slot per index the spec reports, and slot i is built from timer source i.
    slots = new ElapsedTimer[gameData.getSpec().getIndex()];

    for (int i = 0; i < slots.length; i++) {
      TimerSource timer = gameData.getTimerSource(i);
      slots[i] = new ElapsedTimer(timer);
      // A source that already has a non-negative index is marked active; any other source is given
      // the slot number as its index, so afterwards it reads i.
      if (timer.getIndex() >= 0)
        slots[i].setActive(true);
      else
        timer.setIndex(i);
    }
  }

  public void sendMessage(Streamable data) {
    // The message is serialized into a fresh buffer and sent tagged with the local player's index
    // and the message's type code.
    ByteWriter writer = new ByteWriter();
    data.write(writer);
    transport.writeBytes(gameData.getLocalPlayer().getIndex(), data.getType(), writer.toByteArray());
  }

  @Override
  public void setPlayers(ElapsedTimer[] timers, byte[] actionData) {
    // Only active timers replace slots, each at its owner's index; inactive ones leave the
    // existing slot in place.
    for (ElapsedTimer timer : timers)
      if (timer.isActive())
        slots[timer.getOwner().getIndex()] = timer;
    // The state reads itself from actionData only after the slots are updated, and the
    // StateLoadEvent is posted last.
    DataReader reader = new DataReader(actionData);
    this.state.read(reader);
    this.dispatcher.post(new StateLoadEvent());
  }

  /**
   * slot must lie in 0..slots.length-1; an out-of-range slot throws ArrayIndexOutOfBoundsException
   * before any event is posted, and the same holds for the two timer callbacks below.
   */
  @Override
  public final void onTimerRunningChanged(int slot, boolean started) {
    slots[slot].setRunning(started);
    dispatcher.post(new PlayerUpdateEvent(slots[slot]));
  }

  @Override
  public final void onTimerStarted(int slot, int time) {
    slots[slot].start(time);
    dispatcher.post(new PlayerUpdateEvent(slots[slot]));
  }

  @Override
  public final void onTimerPaused(int slot, boolean paused) {
    slots[slot].setPaused(paused);
    dispatcher.post(new PlayerUpdateEvent(slots[slot]));
  }

  @Override
  public void toggleFlag() {
    int playerSlot = gameData.getLocalPlayer().getIndex();
    // A negative index means the local user has no seat, so no flag is sent; otherwise the flag
    // sent is the opposite of the slot's aborting state.
    if (playerSlot >= 0)
      transport.setFlag(playerSlot, !slots[playerSlot].isAborting());
  }

  @Override
  public void onActionReceived(int type, byte[] data) {
    // Decodes the action by its type and applies it to the current state.
    sessionInfo.create(type, data).apply(this.state);
  }

  @Override
  public ElapsedTimer getTimer(int slot) {
    return slots[slot];
  }

  @Override
  public ElapsedTimer[] getTimers() {
    return slots;
  }

  @Override
  public TState getState() {
    return state;
  }
}
