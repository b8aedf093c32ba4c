package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of a knocked set: the knocker's split (its melds holding the cards laid off on them),
 * the other seat's split and the cards it laid off. Empty when nothing was laid off.
 */
public class LayoffResult {
    /**
     * The knocker's melds include the cards laid off on them.
     */
    public ItemBundle knockerSplit;
    public ItemBundle defenderSplit;
    public List<Card> laidOffCards = new ArrayList<>();

    /**
     * The empty form leaves both splits null and the list empty.
     */
    public LayoffResult() {
    }

    public LayoffResult(ItemBundle knockerSplit, ItemBundle defenderSplit, List<Card> laidOffCards) {
        this.knockerSplit = knockerSplit;
        this.defenderSplit = defenderSplit;
        this.laidOffCards = laidOffCards;
    }

    public ItemBundle getKnockerSplit() {
        return knockerSplit;
    }

    public ItemBundle getDefenderSplit() {
        return defenderSplit;
    }

    public List<Card> getLaidOffCards() {
        return laidOffCards;
    }
}
