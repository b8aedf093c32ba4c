package ir.evnovik.common.buddylist.model;

/** What a chat message carries besides its text: nothing, an image or a voice note. */
public enum MediaType {
    None, Image, Voice
}
