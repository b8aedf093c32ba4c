// Stand-in for Humla's TalkState: whether a voice user is talking.
package se.lublin.humla.model;

public enum TalkState {
    PASSIVE, TALKING, WHISPERING, SHOUTING
}
