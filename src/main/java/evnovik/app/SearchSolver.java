/*
 * Groups a list of cards by collecting candidate groups, searching chains of them for the highest
 * summed points and returning the chosen groups, the leftover cards and the points not covered.
 * Candidates come from CardGroupUtils in two passes, same-suit groups over a suit-sorted list and
 * sequence groups over a value-sorted list, and findBest builds linked SearchNode chains over them
 * recursively.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchSolver {

    public class SearchNode {

        public SearchNode parent;
        public TotalizedList move;
        public int cost;

        public SearchNode(SearchNode parent, TotalizedList move) {
            this.parent = parent;
            this.move = move;
            // Each node's cost is its group's points plus its parent's cost, so a leaf holds the
            // whole chain's total: a group worth 10 under a parent at 15 gives 25.
            this.cost = CardGroupUtils.sumPoints(move);

            if (parent != null) {
                this.cost += parent.cost;
            }
        }
    }

    public ItemBundle solve(CardList cards) {
        ArrayList<TotalizedList> foundCards = new ArrayList<>();

        CardGroupUtils.sortBySuit(cards);
        CardGroupUtils.findSameSuitGroups(3, cards, foundCards);
        CardGroupUtils.findSameSuitGroups(4, cards, foundCards);
        // Runs between the two passes, so only the same-suit four-card groups get split variants.
        addSplitVariants(foundCards);

        CardGroupUtils.sortByValue(cards);
        CardGroupUtils.findSequenceGroups(3, cards, foundCards);
        CardGroupUtils.findSequenceGroups(4, cards, foundCards);
        CardGroupUtils.findSequenceGroups(5, cards, foundCards);

        SearchNode ca = findBest(foundCards, null);
        List<TotalizedList> solution = collectPath(ca);

        // collectPath returns the chain leaf first, so it is re-sorted in ascending order of
        // getTotal.
        Collections.sort(solution, new Comparator<TotalizedList>() {
            @Override
            public int compare(TotalizedList v1, TotalizedList v2) {
                return Integer.valueOf(v1.getTotal()).compareTo(v2.getTotal());
            }
        });

        List<Card> leftOver = new ArrayList<>(cards);

        for (TotalizedList cardGroup : solution) {
            CardGroupUtils.sortBySuit(cardGroup);
            leftOver.removeAll(cardGroup);
        }

        CardGroupUtils.sortBySuit(leftOver);

        // The third value is the list's points minus the best chain's cost: 40 points with a chain
        // of 25 gives 15, and with no chain at all it is the full 40.
        return new ItemBundle(
                solution,
                leftOver,
                CardGroupUtils.sumPoints(cards) - (ca == null ? 0 : ca.cost));
    }

    // Four-card groups are also offered without their second or their third card.
    public final void addSplitVariants(List<TotalizedList> list) {
        // Variants are gathered apart and added after the loop, since adding to list while
        // iterating it would throw ConcurrentModificationException.
        List<TotalizedList> temp = new ArrayList<>();

        for (TotalizedList cardGroup : list) {
            if (cardGroup.size() == 4) {
                // Working on copies leaves cardGroup intact; from [a, b, c, d] the two variants
                // are [a, c, d] and [a, b, d].
                TotalizedList split = new TotalizedList(cardGroup);

                split.remove(1);
                temp.add(split);

                split = new TotalizedList(cardGroup);
                split.remove(2);
                temp.add(split);
            }
        }

        list.addAll(temp);
    }

    public final List<TotalizedList> collectPath(SearchNode node) {
        List<TotalizedList> group = new ArrayList<>();

        while (node != null) {
            group.add(node.move);
            node = node.parent;
        }

        return group;
    }

    // Recursively tries every remaining group and keeps the chain with the highest cost.
    public final SearchNode findBest(List<TotalizedList> move, SearchNode parent) {
        // Starting from parent means an empty list returns the chain as it stands; with a null
        // parent the first option is always taken, and the strict comparison keeps the earlier of
        // two equal-cost chains.
        SearchNode strategy = parent;

        for (TotalizedList option : move) {
            SearchNode newNode = new SearchNode(parent, option); // create new node with parent

            newNode = findBest(CardGroupUtils.excludeGroup(move, option), newNode);

            if (strategy == null || newNode.cost > strategy.cost) {
                strategy = newNode;
            }
        }

        return strategy;
    }
}
