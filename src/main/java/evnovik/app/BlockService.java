package evnovik.app;

/** Blocks a user, so that he reaches the user no more. */
public interface BlockService {
    void blockBuddy(String userName);
}
