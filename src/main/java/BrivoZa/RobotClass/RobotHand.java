/*
 * Arranges a robot player's cards into three rows. arrangeHand has playHand pick the strongest
 * combination it finds for the back row, then the next for the middle row. playTripleOrPair then
 * takes a triple or a pair for the front row, and the leftover cards top up each row. The searches
 * share the one list held in cards: they sort it in place and remove the cards a row takes, so
 * each call sees only what earlier calls left. playHand tries type codes 9 down to 1 and stops at
 * the first match, with findTriple, findPair and sortCards as its helpers. The order of calls
 * therefore matters, and the caller's list is changed by all of them.
 */
package BrivoZa.RobotClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import g.HandGroup;
import g.PlayerScoreRow;
import utility.Card;

/**
 * Holds a robot's 13 cards and its seat, and arranges the cards into the seat's three rows.
 */
public final class RobotHand {
    /**
     * The caller's own list, not a copy, since the constructors only store the reference. Every
     * search below sorts it in place and removes the cards it places in a row, so the caller sees
     * those changes.
     */
    public final ArrayList cards;
    public int position;

    public RobotHand(int position, ArrayList cards) {
        this.cards = cards;
        this.position = position;
    }

    /**
     * The seat defaults to 0, and the list is kept as given, as in the other constructor.
     */
    public RobotHand(ArrayList cards) {
        this.position = 0;
        this.cards = cards;
    }

    /**
     * Fills the rows of userSets, the hand of the seat in position, from this.cards.
     */
    public void arrangeHand(HandGroup userSets) {
        {
            // The back row (index 2) is searched first, so it gets the first combination found.
            // Each playHand call removes its cards from this.cards, so the middle row is chosen
            // from what is left, and the front row (index 0) can only take a triple or a pair from
            // the rest.
            playHand(userSets.sets[2]);
            playHand(userSets.sets[1]);
            playTripleOrPair(userSets.sets[0]);
        }
        // Equal type codes do not mean the back row is higher, because several searches take the
        // first match in sort order rather than the highest. The block below compares the two rows
        // card by card.
        if (userSets.sets[2].setType == userSets.sets[1].setType) {
            ArrayList backCards = userSets.sets[2].cards;
            ArrayList middleCards = userSets.sets[1].cards;
            // The comparison needs rows of equal length. When the types match but the lengths
            // differ, or both rows are empty, nothing is swapped.
            if (backCards.size() == middleCards.size() && backCards.size() == middleCards.size()) {
                // Same hand type in both rows: swap them when the middle row holds the higher cards.
                for (int j = 0; j < backCards.size(); j++) {
                    // Ranks are compared at the same index in the order playHand stored them, and
                    // the first index where they differ decides. Example: back 5,5 against middle
                    // 9,9 gives 9 > 5 at index 0, so the rows trade text, cards, type and points.
                    // Back 9,9 against middle 5,5 stops at index 0 with no swap.
                    if (((Card) middleCards.get(j)).getRank() > ((Card) backCards.get(j)).getRank()) {
                        // Both rows' values are read into locals before any set call, because the
                        // first set overwrites the back row's values.
                        String middleText = userSets.sets[1].rankText;
                        ArrayList middleSetCards = userSets.sets[1].cards;
                        int middleType = userSets.sets[1].setType;
                        int middlePoint = userSets.sets[1].setPoint;
                        String backText = userSets.sets[2].rankText;
                        ArrayList backSetCards = userSets.sets[2].cards;
                        int backType = userSets.sets[2].setType;
                        int backPoint = userSets.sets[2].setPoint;
                        userSets.sets[2].set(middleText, middleSetCards, middleType, middlePoint);
                        userSets.sets[1].set(backText, backSetCards, backType, backPoint);
                        userSets.sets[2].set(middleText, middleSetCards, middleType, middlePoint);
                        userSets.sets[1].set(backText, backSetCards, backType, backPoint);
                        break;
                    } else if (((Card) middleCards.get(j)).getRank() < ((Card) backCards.get(j)).getRank()) {
                        // The back row is already higher at this index, so the order stands.
                        break;
                    }
                }
            }
        }
        {
            HandGroup setOfCards = userSets;
            // remaining is this.cards itself, after the three rows have taken their cards out. The
            // fill below adds these cards to the rows without removing them from the list.
            ArrayList remaining = this.cards;
            // With cards already in the middle row the leftovers use CardComparator(5), otherwise
            // sortCards' order; the fill below follows that order.
            if (userSets.sets[1].cards.size() > 0) {
                try {
                    Collections.sort(remaining, new CardComparator(5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sortCards(remaining);
            }
            // Fill the rows with the leftover cards: back row first, then middle, then the three-card front row.
            for (int j = 0; j < remaining.size(); j++) {
                // Rows are filled up to 5, 5 and 3 cards. Example: if each row holds a pair and 7
                // cards are left, the first 3 go to the back, the next 3 to the middle and the
                // last one to the front. Cards beyond the free places are skipped.
                if (setOfCards.sets[2].cards.size() < 5) {
                    setOfCards.sets[2].addCard((Card) remaining.get(j));
                } else if (setOfCards.sets[1].cards.size() < 5) {
                    setOfCards.sets[1].addCard((Card) remaining.get(j));
                } else if (setOfCards.sets[0].cards.size() < 3) {
                    setOfCards.sets[0].addCard((Card) remaining.get(j));
                }
            }
        }
    }

    /**
     * Sorts this.cards in place (sortCards when rankOrder is true, CardComparator(5) otherwise)
     * and returns the first two cards of the first run of equal adjacent ranks, or an empty list.
     * The check after the loop covers a run that reaches the end of the list.
     */
    public ArrayList findPair(boolean rankOrder) {
        ArrayList pair = new ArrayList();
        ArrayList run = new ArrayList();
        ArrayList hand = this.cards;
        if (rankOrder) {
            sortCards(hand);
        } else {
            try {
                Collections.sort(hand, new CardComparator(5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Card card = null;
        int i = 0;
        // run holds the cards of the current rank. When the rank changes, the search ends if run
        // already has two or more cards; otherwise a new run starts with the current card.
        while (i < hand.size()) {
            if (i == 0) {
                card = (Card) hand.get(i);
                run.add(card);
            } else {
                Card next = (Card) hand.get(i);
                if (card.getRank() == next.getRank()) {
                    run.add(next);
                } else {
                    if (run.size() >= 2) break;
                    run.clear();
                    card = (Card) hand.get(i);
                    run.add(card);
                }
            }
            ++i;
        }
        if (run.size() >= 2) {
            // Only the first two cards of the matching run form the pair.
            ArrayList firstTwo = new ArrayList();
            // When the run has three or four cards the loop stops after index 1, so the other
            // cards of that rank stay in this.cards for later searches.
            for (i = 0; i < run.size(); ++i) {
                firstTwo.add((Card) run.get(i));
                if (i != 1) continue;
                pair = firstTwo;
                break;
            }
        } else {
            pair = new ArrayList();
        }
        return pair;
    }

    /**
     * Sorts this.cards with sortCards and returns the first three cards of the first run of at
     * least three equal adjacent ranks, or a new empty list. The cards are not removed; callers
     * remove them. Example: if sortCards leaves ranks K,K,9,9,9,9,4, the K run is cleared at the
     * first 9, and [9,9,9] is returned as soon as the third 9 is added.
     */
    public ArrayList findTriple() {
        ArrayList triple = new ArrayList();
        ArrayList hand = this.cards;
        sortCards(hand);
        Card card = null;
        int i = 0;
        while (i < hand.size()) {
            if (i == 0) {
                card = (Card) hand.get(i);
                triple.add(card);
            } else {
                Card next = (Card) hand.get(i);
                if (card.getRank() == next.getRank()) {
                    triple.add(next);
                    if (triple.size() == 3) {
                        return triple;
                    }
                } else {
                    triple.clear();
                    card = (Card) hand.get(i);
                    triple.add(card);
                }
            }
            ++i;
        }
        // Reached when no run got to three cards, an empty hand included; a partial run is not
        // returned.
        if (triple.size() != 3) {
            return new ArrayList();
        }
        return triple;
    }

    /**
     * Stores the first combination found in robotCardSet through setCards with a type code. The
     * codes are 9 for an ace-led suited run, 8 any suited run, 7 four equal ranks, 6 a triple plus
     * a pair, 5 five of one suit, 4 a run of ranks, 3 a triple, 2 two pairs and 1 one pair. The
     * stored cards are removed from this.cards and true is returned. On false this.cards still
     * holds every card, only re-sorted.
     */
    public boolean playHand(PlayerScoreRow robotCardSet) {
        ArrayList royalFlush = new ArrayList();
        ArrayList hand = this.cards;
        // This uses Card's natural order, not one of the CardComparator orders used later. Both
        // suited-run scans read the list from its end.
        Collections.sort(hand);
        int i = hand.size() - 1;
        String straightFlushSuit = "";
        String royalFlushSuit = "";
        int rank = -1;
        int count = 0;
        // Ace-high run of one suit, walking down from the highest card; an ace may close a run ending at 2.
        royalSearch:
        while (true) {
            if (i >= 0) {
                Card card = (Card) hand.get(i);
                if (rank == -1) {
                    rank = card.getRank();
                    count++;
                    royalFlushSuit = card.getSuit();
                    royalFlush.add(card);
                } else if (card.getSuit().equals(royalFlushSuit) && card.getRank() == --rank
                        && ((Card) royalFlush.get(0)).getRank() == 14) {
                    rank = card.getRank();
                    count++;
                    royalFlush.add(card);
                } else {
                    // A break in the sequence ends the search once the run has five or more cards.
                    // A shorter run is dropped and the current card starts a new one, so the first
                    // qualifying run read from the end of the list wins.
                    if (count >= 5) {
                        // The ace is found by a fresh scan of the whole hand and must not already
                        // be in the run.
                        if (((Card) AnimUtil.pick(1, royalFlush)).getRank() == 2) {
                            for (int j = 0; j < hand.size(); j++) {
                                if (((Card) hand.get(j)).getRank() == 14
                                        && ((Card) AnimUtil.pick(1, royalFlush)).getSuit().equals(((Card) hand.get(j)).getSuit())
                                        && !royalFlush.contains(hand.get(j))) {
                                    royalFlush.add((Card) hand.get(j));
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    rank = card.getRank();
                    royalFlushSuit = card.getSuit();
                    royalFlush.clear();
                    royalFlush.add(card);
                    count = 1;
                }
                i--;
                continue;
            }
            // Reached when the whole list has been read. The last run can still qualify with four
            // cards if it ends in a 2 and its suit's ace is found, and the labelled break then
            // skips the length check below.
            if (count >= 4 && ((Card) AnimUtil.pick(1, royalFlush)).getRank() == 2) {
                for (int j = 0; j < hand.size(); j++) {
                    if (((Card) hand.get(j)).getRank() == 14
                            && ((Card) AnimUtil.pick(1, royalFlush)).getSuit().equals(((Card) hand.get(j)).getSuit())
                            && !royalFlush.contains(hand.get(j))) {
                        royalFlush.add((Card) hand.get(j));
                        break royalSearch;
                    }
                }
            }
            // Fewer than five cards means no match; the empty list tells the code below there is
            // nothing to store.
            if (count < 5) {
                royalFlush = new ArrayList(0);
            }
            break;
        }
        // A snapshot of the full run, used to return all of its cards to the hand after trimming.
        ArrayList royalFlushCopy = new ArrayList(royalFlush);
        if (royalFlush.size() > 5) {
            // Run cards are taken out first, so the rank checks below look only at cards outside
            // the run.
            hand.removeAll(royalFlush);
            Card candidate = (Card) AnimUtil.pick(1, royalFlush);
            // Drop cards whose rank is still available in the rest of the hand until five remain.
            while (royalFlush.size() > 5) {
                // Each pass checks candidate against every remaining hand card. On a rank match,
                // candidate is dropped and the new last card becomes candidate. If nothing matches
                // and candidate is already the last card, the run is cut to five from its end;
                // otherwise candidate moves to the last card. If no cards are left outside the
                // run, it is simply cut from its end.
                if (hand.size() > 0) {
                    for (int j = 0; j < hand.size(); j++) {
                        if (candidate.getRank() == ((Card) hand.get(j)).getRank()) {
                            royalFlush.remove(candidate);
                            candidate = (Card) royalFlush.get(royalFlush.size() - 1);
                            break;
                        }
                        if (j == hand.size() - 1) {
                            if (candidate.getRank() == ((Card) AnimUtil.pick(1, royalFlush)).getRank()) {
                                while (royalFlush.size() > 5) {
                                    royalFlush.remove(royalFlush.size() - 1);
                                }
                            } else {
                                candidate = (Card) AnimUtil.pick(1, royalFlush);
                            }
                        }
                    }
                    continue;
                }
                while (royalFlush.size() > 5) {
                    royalFlush.remove(royalFlush.size() - 1);
                }
            }
            // All run cards go back before the removeAll below, so only the five kept leave the
            // hand and the dropped ones stay for the other rows.
            hand.addAll(royalFlushCopy);
        }
        if (royalFlush.size() > 0) {
            robotCardSet.setCards(9, royalFlush);
            hand.removeAll(royalFlush);
            return true;
        }
        ArrayList straightFlush = new ArrayList();
        Collections.sort(hand);
        int pos = hand.size() - 1;
        int length = 0;
        int lastRank = -1;
        // Any run of one suit, walking down from the highest card; an ace may close a run ending at 2.
        straightSearch:
        while (true) {
            if (pos >= 0) {
                Card card = (Card) hand.get(pos);
                if (lastRank == -1) {
                    lastRank = card.getRank();
                    length++;
                    straightFlushSuit = card.getSuit();
                    straightFlush.add(card);
                } else if (card.getSuit().equals(straightFlushSuit) && card.getRank() == --lastRank) {
                    lastRank = card.getRank();
                    length++;
                    straightFlush.add(card);
                } else {
                    if (length >= 5) {
                        if (((Card) AnimUtil.pick(1, straightFlush)).getRank() == 2) {
                            for (int j = 0; j < hand.size(); j++) {
                                if (((Card) hand.get(j)).getRank() == 14
                                        && ((Card) AnimUtil.pick(1, straightFlush)).getSuit().equals(((Card) hand.get(j)).getSuit())
                                        && !straightFlush.contains(hand.get(j))) {
                                    straightFlush.add((Card) hand.get(j));
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    lastRank = card.getRank();
                    straightFlushSuit = card.getSuit();
                    straightFlush.clear();
                    straightFlush.add(card);
                    length = 1;
                }
                pos--;
                continue;
            }
            // Example: a 5,4,3,2 of one suit read last, plus that suit's ace, becomes a five-card
            // run.
            if (length >= 4 && ((Card) AnimUtil.pick(1, straightFlush)).getRank() == 2) {
                for (int j = 0; j < hand.size(); j++) {
                    if (((Card) hand.get(j)).getRank() == 14
                            && ((Card) AnimUtil.pick(1, straightFlush)).getSuit().equals(((Card) hand.get(j)).getSuit())
                            && !straightFlush.contains(hand.get(j))) {
                        straightFlush.add((Card) hand.get(j));
                        break straightSearch;
                    }
                }
            }
            if (length < 5) {
                straightFlush = new ArrayList(0);
            }
            break;
        }
        ArrayList straightFlushCopy = new ArrayList(straightFlush);
        if (straightFlush.size() > 5) {
            hand.removeAll(straightFlush);
            // Unlike the trim above, the first card of the run is checked first. Example: for the
            // run K,Q,J,10,9,8,7 with a loose 7 elsewhere, K has no match so candidate becomes 7.
            // That 7 matches and is dropped. Then 8 has no match and is the last card, so the run
            // is cut to K,Q,J,10,9.
            Card candidate = (Card) straightFlush.get(0);
            while (straightFlush.size() > 5) {
                if (hand.size() > 0) {
                    for (int j = 0; j < hand.size(); j++) {
                        if (candidate.getRank() == ((Card) hand.get(j)).getRank()) {
                            straightFlush.remove(candidate);
                            candidate = (Card) straightFlush.get(straightFlush.size() - 1);
                            break;
                        }
                        if (j == hand.size() - 1) {
                            if (candidate.getRank() == ((Card) AnimUtil.pick(1, straightFlush)).getRank()) {
                                while (straightFlush.size() > 5) {
                                    straightFlush.remove(straightFlush.size() - 1);
                                }
                            } else {
                                candidate = (Card) AnimUtil.pick(1, straightFlush);
                            }
                        }
                    }
                    continue;
                }
                while (straightFlush.size() > 5) {
                    straightFlush.remove(straightFlush.size() - 1);
                }
            }
            hand.addAll(straightFlushCopy);
        }
        if (straightFlush.size() > 0) {
            robotCardSet.setCards(8, straightFlush);
            hand.removeAll(straightFlush);
            return true;
        }
        ArrayList fourOfAKind = new ArrayList();
        // sortCards brings equal ranks together. The scan restarts the run on each change of rank
        // and stops when it reaches four; a shorter run at the end is discarded below.
        sortCards(hand);
        Card first = null;
        for (int j = 0; j < hand.size(); j++) {
            if (j == 0) {
                first = (Card) hand.get(j);
                fourOfAKind.add(first);
            } else {
                Card next = (Card) hand.get(j);
                if (first.getRank() == next.getRank()) {
                    fourOfAKind.add(next);
                    if (fourOfAKind.size() == 4) break;
                } else {
                    fourOfAKind.clear();
                    first = (Card) hand.get(j);
                    fourOfAKind.add(first);
                }
            }
        }
        if (fourOfAKind.size() != 4) {
            fourOfAKind = new ArrayList(0);
        }
        if (fourOfAKind.size() > 0) {
            robotCardSet.setCards(7, fourOfAKind);
            hand.removeAll(fourOfAKind);
            return true;
        }
        // Holds the triple found here and later the single pair fallback.
        ArrayList heldGroup = this.findTriple();
        if (heldGroup.size() > 0) {
            // The triple is taken out so findPair(false) cannot return two of its own cards.
            // findPair re-sorts this.cards with CardComparator(5).
            hand.removeAll(heldGroup);
            ArrayList pair = this.findPair(false);
            if (pair.size() > 0) {
                heldGroup.addAll(pair);
                robotCardSet.setCards(6, heldGroup);
                hand.removeAll(heldGroup);
                return true;
            }
            // Without a pair, the triple goes back for the flush and straight searches, and
            // heldGroup keeps it so the three-of-a-kind step need not search again.
            hand.addAll(heldGroup);
        } else {
            // null marks that no triple exists, so the three-of-a-kind step calls findTriple
            // itself.
            heldGroup = null;
        }
        ArrayList flush = new ArrayList();
        try {
            // The flush scan groups neighbouring equal suits, so CardComparator(4) must place
            // cards of one suit together; the first group of five or more wins.
            Collections.sort(hand, new CardComparator(4));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Card suitLead = null;
        for (int j = 0; j < hand.size(); j++) {
            if (j == 0) {
                suitLead = (Card) hand.get(j);
                flush.add(suitLead);
            } else {
                Card next = (Card) hand.get(j);
                if (suitLead.getSuit().equals(next.getSuit())) {
                    flush.add(next);
                } else {
                    // A suit group of five or more stops the scan at the first card of another
                    // suit; a group that reaches the end of the list is checked after the loop.
                    if (flush.size() >= 5) break;
                    flush.clear();
                    suitLead = (Card) hand.get(j);
                    flush.add(suitLead);
                }
            }
        }
        if (flush.size() < 5) {
            flush = new ArrayList(0);
        }
        ArrayList flushCopy = new ArrayList(flush);
        // The flush is put in sortCards order before trimming, so the cards cut from the end are
        // the last ones in that order.
        sortCards(flush);
        if (flush.size() > 5) {
            hand.removeAll(flush);
            // Prefer dropping flush cards whose rank is also held elsewhere in the hand.
            ArrayList shared = new ArrayList();
            // shared collects flush cards whose rank also appears among the other cards. A flush
            // card is added more than once if several outside cards share its rank, and removing
            // it again does nothing.
            for (int j = 0; j < hand.size(); j++) {
                for (int k = 0; k < flush.size(); k++) {
                    if (((Card) hand.get(j)).getRank() == ((Card) flush.get(k)).getRank()) {
                        shared.add((Card) flush.get(k));
                    }
                }
            }
            // Shared cards are dropped in collection order while more than five remain, and then
            // the tail is cut. Example: with seven hearts and a 9 and a 4 of other suits in the
            // hand, the 9 and 4 of hearts go, leaving five.
            for (int j = 0; j < shared.size(); j++) {
                if (flush.size() > 5) {
                    flush.remove(shared.get(j));
                }
            }
            while (flush.size() > 5) {
                flush.remove(flush.size() - 1);
            }
            // Every flush card returns to the hand, so only the five kept are removed below.
            hand.addAll(flushCopy);
        }
        if (flush.size() > 0) {
            robotCardSet.setCards(5, flush);
            hand.removeAll(flush);
            return true;
        }
        ArrayList straight = new ArrayList();
        sortCards(hand);
        Card previous = null;
        for (int j = 0; j < hand.size(); j++) {
            if (j == 0) {
                previous = (Card) hand.get(j);
                straight.add(previous);
            } else {
                Card next = (Card) hand.get(j);
                // A card one rank below the previous extends the run. A card of equal rank is
                // passed over, so duplicates do not end a straight.
                if (previous.getRank() == next.getRank() + 1) {
                    straight.add(next);
                    // A 2 lets the leading ace join the run as its low end.
                    if (next.getRank() == 2 && ((Card) hand.get(0)).getRank() == 14 && !straight.contains(hand.get(0))) {
                        straight.add((Card) hand.get(0));
                    }
                    previous = next;
                } else if (previous.getRank() != next.getRank()) {
                    // Any other rank ends the run: five or more stops the scan, and a shorter run
                    // restarts at this card. Example: if sortCards leaves ranks A,K,9,5,4,3,3,2,
                    // the runs are A,K, then 9, then 5,4,3,2, and the 2 pulls in the ace at index
                    // 0 to give 5,4,3,2,A.
                    if (straight.size() >= 5) break;
                    if (previous.getRank() != next.getRank()) {
                        straight.clear();
                        previous = (Card) hand.get(j);
                        straight.add(previous);
                    }
                }
            }
        }
        if (straight.size() < 5) {
            straight = new ArrayList();
        }
        ArrayList straightCopy = new ArrayList(straight);
        // This is trimmed the same way as the suited run: the first card is checked first, then
        // the last card, cutting from the end when no dropped rank is held elsewhere.
        if (straight.size() > 5) {
            hand.removeAll(straight);
            Card candidate = (Card) straight.get(0);
            while (straight.size() > 5) {
                if (hand.size() > 0) {
                    for (int j = 0; j < hand.size(); j++) {
                        if (candidate.getRank() == ((Card) hand.get(j)).getRank()) {
                            straight.remove(candidate);
                            candidate = (Card) straight.get(straight.size() - 1);
                            break;
                        }
                        if (j == hand.size() - 1) {
                            if (candidate.getRank() == ((Card) AnimUtil.pick(1, straight)).getRank()) {
                                while (straight.size() > 5) {
                                    straight.remove(straight.size() - 1);
                                }
                            } else {
                                candidate = (Card) AnimUtil.pick(1, straight);
                            }
                        }
                    }
                    continue;
                }
                while (straight.size() > 5) {
                    straight.remove(straight.size() - 1);
                }
            }
            hand.addAll(straightCopy);
        }
        if (straight.size() > 0) {
            robotCardSet.setCards(4, straight);
            hand.removeAll(straight);
            return true;
        }
        ArrayList threeOfAKind;
        if (heldGroup == null) {
            threeOfAKind = this.findTriple();
        } else {
            threeOfAKind = heldGroup;
        }
        if (threeOfAKind.size() > 0) {
            robotCardSet.setCards(3, threeOfAKind);
            hand.removeAll(threeOfAKind);
            return true;
        }
        // findPair(true) sorts with sortCards. The first pair is removed so the second call finds
        // a different rank, and two pairs are stored together as four cards with type 2.
        ArrayList firstPair = this.findPair(true);
        if (firstPair.size() > 0) {
            hand.removeAll(firstPair);
            ArrayList secondPair = this.findPair(true);
            if (secondPair.size() > 0) {
                firstPair.addAll(secondPair);
                robotCardSet.setCards(2, firstPair);
                hand.removeAll(firstPair);
                return true;
            }
            // With only one pair, it is kept in heldGroup and stored below as type 1.
            heldGroup = firstPair;
        }
        // heldGroup is still null here only when both the triple search and the first pair search
        // came back empty.
        if (heldGroup == null) {
            heldGroup = this.findPair(true);
        }
        if (heldGroup.size() > 0) {
            robotCardSet.setCards(1, heldGroup);
            hand.removeAll(heldGroup);
            return true;
        }
        return false;
    }

    /**
     * The front-row search stores a triple with type 3, otherwise the first pair with type 1, and
     * removes the stored cards from this.cards. On false the cards stay as they were, re-sorted by
     * sortCards.
     */
    public boolean playTripleOrPair(PlayerScoreRow robotCardSet) {
        ArrayList group = this.findTriple();
        ArrayList hand = this.cards;
        if (group.size() > 0) {
            robotCardSet.setCards(3, group);
            hand.removeAll(group);
            return true;
        }
        group = this.findPair(true);
        if (group.size() > 0) {
            robotCardSet.setCards(1, group);
            hand.removeAll(group);
            return true;
        }
        return false;
    }

    /**
     * Sorts the given list in place with CardComparator(6), the order findTriple, findPair(true)
     * and most of playHand work with. An exception from the sort is printed and not passed on.
     */
    public static void sortCards(ArrayList list) {
        try {
            Collections.sort(list, new CardComparator(6));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * util.AnimUtil is not in the build: pick(1, list) gives the list's last element.
     */
    private static final class AnimUtil {
        /**
         * fromEnd counts back from the end, so 1 is the last element; on an empty list the get
         * call throws IndexOutOfBoundsException.
         */
        static Object pick(int fromEnd, List list) {
            return list.get(list.size() - fromEnd);
        }
    }
}
