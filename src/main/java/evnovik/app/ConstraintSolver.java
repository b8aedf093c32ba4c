/*
 * Turns chains of widgets into constraints in a shared LinearSystem, for one axis at a time.
 * applyChains chooses the horizontal or vertical chain arrays of a WidgetContainer by orientation
 * and calls prepare on each ChainRun. Unless a widget filter leaves out a chain's first widget, it
 * then passes the chain to applyChain. applyChain walks the chain and links each begin anchor to
 * its target, adds wrap-content bounds, and ties weighted widgets to each other. Last, it centres
 * or spreads the visible widgets according to the style of the head widget.
 */
package evnovik.app;

import java.util.ArrayList;

public class ConstraintSolver {
   /**
    * Adds every constraint for one chain along one axis. anchorOffset must be 0 for orientation 0
    * and 2 otherwise, as applyChains sets it, so that anchorOffset and anchorOffset + 1 index each
    * widget's begin and end anchors. applyChains calls chain.prepare() on each chain before this
    * runs.
    */
   public static void applyChain(WidgetContainer container, LinearSystem system, int orientation, int anchorOffset, ChainRun chain) {
      ConstraintWidget first = chain.first;
      ConstraintWidget last = chain.last;
      ConstraintWidget firstVisible = chain.firstVisible;
      ConstraintWidget lastVisible = chain.lastVisible;
      ConstraintWidget head = chain.head;
      float totalWeight = chain.totalWeight;
      // When the container wraps content on this axis, every widget is kept at or after the
      // container's begin, and the container's end is pushed past the last widget's end.
      boolean wrapContent = container.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT;
      boolean evenlySpread = false;
      boolean evenlySpreadExcept = false;
      boolean packed = false;
      // The chain style is read from the head widget: 0 sets evenlySpread, 1 sets
      // evenlySpreadExcept and 2 sets packed. Any other value sets none of the three flags, so
      // only the links, weights and single-visible-widget centering below can apply.
      if (orientation == 0) {
         int style = head.mHorizontalChainStyle;
         boolean packed2 = false;
         if (style == 0) {
            evenlySpread = true;
         } else if (style == 1) {
            evenlySpreadExcept = true;
         } else if (style == 2) {
            packed2 = true;
         }
         packed = packed2;
      } else {
         int style2 = head.mVerticalChainStyle;
         if (style2 == 0) {
            evenlySpread = true;
         } else if (style2 == 1) {
            evenlySpreadExcept = true;
         } else if (style2 == 2) {
            packed = true;
         }
      }
      // Walks forward from first. The next widget is the owner of the target of the current
      // widget's end anchor.
      ConstraintWidget current = first;
      boolean done = false;
      while (!done) {
         ConstraintAnchor begin = current.mListAnchors[anchorOffset];
         // The last argument of the begin equality starts as 1 for packed chains and 4 otherwise.
         // In a packed chain, widgets past both first and firstVisible use 8.
         byte bias = (byte) (packed ? 1 : 4);
         int margin = begin.getMargin();
         boolean isMatchConstraint = current.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && current.mResolvedMatchConstraintDefault[orientation] == 0;
         ConstraintAnchor target = begin.mTarget;
         // For every widget but the first, the target anchor's margin is added to the begin
         // margin. Facing margins of 5 and 3 therefore give a gap of 8.
         if (target != null && current != first) {
            margin += target.getMargin();
         }
         if (packed && current != first && current != firstVisible) {
            bias = 8;
         }
         // The begin anchor must stay at least margin past its target, with 6 as the last argument
         // for the first visible widget and 8 for the rest. It is then also asked to equal that
         // position. A match-constraint widget in a chain that is not packed switches the value to
         // 5, and so does the first visible widget of a packed chain when isInDimension holds.
         if (begin.mTarget != null) {
            if (current == firstVisible) {
               system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 6);
            } else {
               system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 8);
            }
            if (isMatchConstraint && !packed) {
               bias = 5;
            }
            if (current == firstVisible && packed && current.isInDimension(orientation)) {
               bias = 5;
            }
            system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, bias);
         }
         // Inside a wrapping container, a match-constraint widget whose visibility is not 8 gets
         // end >= begin, so its size can't go negative. Every widget's begin stays at or after the
         // container's begin.
         if (wrapContent) {
            if (current.getVisibility() != 8 && current.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
               ConstraintAnchor[] constraintAnchorArray = current.mListAnchors;
               system.addGreaterThan(constraintAnchorArray[anchorOffset + 1].mSolverVariable, constraintAnchorArray[anchorOffset].mSolverVariable, 0, 5);
            }
            system.addGreaterThan(current.mListAnchors[anchorOffset].mSolverVariable, container.mListAnchors[anchorOffset].mSolverVariable, 0, 8);
         }
         ConstraintAnchor target2 = current.mListAnchors[anchorOffset + 1].mTarget;
         ConstraintWidget next = null;
         if (target2 != null) {
            ConstraintWidget widget = target2.mOwner;
            ConstraintAnchor begin2 = widget.mListAnchors[anchorOffset].mTarget;
            // The candidate is accepted only if its begin anchor targets an anchor owned by
            // current. A one-way link therefore ends the walk, and done stops the loop.
            if (begin2 == null || begin2.mOwner != current) {
               widget = null;
            }
            next = widget;
         }
         if (next != null) {
            current = next;
         } else {
            done = true;
         }
      }
      // Closes the far end when last has an end target. lastVisible's end must stay at least its
      // margin before last's end target, which is why the margin is negated. If the target belongs
      // to the container, the end is also set equal to it for a match-constraint lastVisible
      // outside packed chains (value 5) or for any packed chain (value 4).
      if (lastVisible != null && last.mListAnchors[anchorOffset + 1].mTarget != null) {
         ConstraintAnchor end = lastVisible.mListAnchors[anchorOffset + 1];
         ConstraintAnchor target3 = end.mTarget;
         if (lastVisible.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && lastVisible.mResolvedMatchConstraintDefault[orientation] == 0 && !packed && target3.mOwner == container) {
            system.addEquality(end.mSolverVariable, target3.mSolverVariable, -end.getMargin(), 5);
         } else if (packed && target3.mOwner == container) {
            system.addEquality(end.mSolverVariable, end.mTarget.mSolverVariable, -end.getMargin(), 4);
         }
         system.addLowerThan(end.mSolverVariable, last.mListAnchors[anchorOffset + 1].mTarget.mSolverVariable, -end.getMargin(), 6);
      }
      // The container's end must lie at least last's end margin beyond last's end, so a wrapping
      // container grows to hold the whole chain.
      if (wrapContent) {
         ConstraintAnchor[] constraintAnchorArray2 = container.mListAnchors;
         system.addGreaterThan(constraintAnchorArray2[anchorOffset + 1].mSolverVariable, last.mListAnchors[anchorOffset + 1].mSolverVariable, last.mListAnchors[anchorOffset + 1].getMargin(), 8);
      }
      // Ties the sizes of the widgets in chain.widgets to their weights. Nothing is added unless
      // the list holds at least two widgets.
      ArrayList<ConstraintWidget> widgets = chain.widgets;
      if (widgets != null) {
         int widgetsSize = widgets.size();
         if (widgetsSize > 1) {
            // currentWeight is chain.count when the chain is weighted and not weightless, and
            // totalWeight otherwise. The same value goes into every ratio row.
            float currentWeight = (!chain.weighted || chain.weightless) ? totalWeight : (float) chain.count;
            float lastWeight = 0.0f;
            ConstraintWidget previous = null;
            for (int i3 = 0; i3 < widgetsSize; i3++) {
               ConstraintWidget constraintWidget = widgets.get(i3);
               float weight = constraintWidget.mWeight[orientation];
               // A negative weight collapses the widget to zero size (end equals begin) and skips
               // it when the chain is weightless. In any other chain it counts as weight 1.
               if (weight < 0.0f) {
                  if (chain.weightless) {
                     ConstraintAnchor[] constraintAnchorArray3 = constraintWidget.mListAnchors;
                     system.addEquality(constraintAnchorArray3[anchorOffset + 1].mSolverVariable, constraintAnchorArray3[anchorOffset].mSolverVariable, 0, 4);
                     continue;
                  } else {
                     weight = 1.0f;
                  }
               }
               // Each nonzero-weight widget is paired with the previous nonzero one in a
               // createRowEqualMatchDimensions row. For example, weights 1, 2, 1 yield rows for
               // (1, 2) and (2, 1). Weight 0 pins the widget's size to zero and never becomes
               // previous.
               if (weight != 0.0f) {
                  if (previous != null) {
                     ConstraintAnchor[] constraintAnchorArray4 = previous.mListAnchors;
                     SolverVariable begin3 = constraintAnchorArray4[anchorOffset].mSolverVariable;
                     SolverVariable end2 = constraintAnchorArray4[anchorOffset + 1].mSolverVariable;
                     ConstraintAnchor[] constraintAnchorArray5 = constraintWidget.mListAnchors;
                     ArrayRow row = system.createRow();
                     row.createRowEqualMatchDimensions(lastWeight, currentWeight, weight, begin3, end2, constraintAnchorArray5[anchorOffset].mSolverVariable, constraintAnchorArray5[anchorOffset + 1].mSolverVariable);
                     system.addConstraint(row);
                  }
                  lastWeight = weight;
                  previous = constraintWidget;
               } else {
                  ConstraintAnchor[] constraintAnchorArray6 = constraintWidget.mListAnchors;
                  system.addEquality(constraintAnchorArray6[anchorOffset + 1].mSolverVariable, constraintAnchorArray6[anchorOffset].mSolverVariable, 0, 8);
               }
            }
         }
      }
      // A packed chain, or a chain whose first visible widget is also its last visible one, is
      // centred as a block. The first visible begin and the last visible end (last's end when
      // lastVisible is null) are placed between first's begin target and last's end target, using
      // the head's bias percent for this axis. Nothing is added if either outer target is missing.
      if (firstVisible != null && (firstVisible == lastVisible || packed)) {
         ConstraintAnchor begin4 = first.mListAnchors[anchorOffset];
         ConstraintAnchor end3 = last.mListAnchors[anchorOffset + 1];
         SolverVariable beginTarget = begin4.mTarget != null ? begin4.mTarget.mSolverVariable : null;
         SolverVariable endTarget = end3.mTarget != null ? end3.mTarget.mSolverVariable : null;
         ConstraintAnchor beginVisible = firstVisible.mListAnchors[anchorOffset];
         ConstraintAnchor endVisible = lastVisible != null ? lastVisible.mListAnchors[anchorOffset + 1] : end3;
         if (beginTarget != null && endTarget != null) {
            float bias2 = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
            system.addCentering(beginVisible.mSolverVariable, beginTarget, beginVisible.getMargin(), bias2, endTarget, endVisible.mSolverVariable, endVisible.getMargin(), 7);
         }
      } else if (evenlySpread && firstVisible != null) {
         // needBegin holds when chain.count is positive and equals chain.index. It raises the last
         // centering argument from 5 to 8.
         boolean needBegin = chain.count > 0 && chain.index == chain.count;
         ConstraintWidget current2 = firstVisible;
         ConstraintWidget previous2 = current2;
         while (current2 != null) {
            ConstraintWidget next2 = current2.mNextChainWidget[orientation];
            // Successors whose visibility is 8 are skipped, so they are neither centred nor used
            // as a neighbour. previous2 likewise only advances past widgets whose visibility is
            // not 8.
            while (next2 != null && next2.getVisibility() == 8) {
               next2 = next2.mNextChainWidget[orientation];
            }
            // A widget with no visible successor adds nothing unless it is lastVisible.
            if (next2 != null || current2 == lastVisible) {
               ConstraintAnchor begin5 = current2.mListAnchors[anchorOffset];
               SolverVariable beginTarget2 = begin5.mSolverVariable;
               SolverVariable endTarget2 = begin5.mTarget != null ? begin5.mTarget.mSolverVariable : null;
               if (previous2 != current2) {
                  endTarget2 = previous2.mListAnchors[anchorOffset + 1].mSolverVariable;
               } else if (current2 == firstVisible) {
                  ConstraintAnchor begin6 = first.mListAnchors[anchorOffset];
                  if (begin6.mTarget != null) {
                     endTarget2 = begin6.mTarget.mSolverVariable;
                  } else {
                     endTarget2 = null;
                  }
               }
               int beginCenterMargin = begin5.getMargin();
               int endCenterMargin = current2.mListAnchors[anchorOffset + 1].getMargin();
               ConstraintAnchor nextAnchor;
               SolverVariable endTarget3 = null;
               if (next2 != null) {
                  nextAnchor = next2.mListAnchors[anchorOffset];
                  endTarget3 = nextAnchor.mSolverVariable;
               } else {
                  nextAnchor = last.mListAnchors[anchorOffset + 1].mTarget;
                  if (nextAnchor != null) {
                     endTarget3 = nextAnchor.mSolverVariable;
                  }
               }
               SolverVariable beginTarget3 = current2.mListAnchors[anchorOffset + 1].mSolverVariable;
               if (nextAnchor != null) {
                  endCenterMargin += nextAnchor.getMargin();
               }
               // Between two widgets the begin-side margin is the current widget's begin margin
               // plus the previous widget's end margin. At the outer ends, the first visible begin
               // margin and the last visible end margin replace these sums.
               int beginMargin = beginCenterMargin + previous2.mListAnchors[anchorOffset + 1].getMargin();
               byte dimension = (byte) (needBegin ? 8 : 5);
               // If any of the four variables is missing, for instance when first has no begin
               // target, this widget's centering is dropped.
               if (!(beginTarget2 == null || endTarget2 == null || endTarget3 == null || beginTarget3 == null)) {
                  if (current2 == firstVisible) {
                     beginMargin = firstVisible.mListAnchors[anchorOffset].getMargin();
                  }
                  if (current2 == lastVisible) {
                     endCenterMargin = lastVisible.mListAnchors[anchorOffset + 1].getMargin();
                  }
                  system.addCentering(beginTarget2, endTarget2, beginMargin, 0.5f, endTarget3, beginTarget3, endCenterMargin, dimension);
               }
            }
            if (current2.getVisibility() != 8) {
               previous2 = current2;
            }
            current2 = next2;
         }
      } else if (evenlySpreadExcept && firstVisible != null) {
         boolean needBegin2 = chain.count > 0 && chain.index == chain.count;
         ConstraintWidget current3 = firstVisible;
         ConstraintWidget previous3 = current3;
         while (current3 != null) {
            ConstraintWidget next3 = current3.mNextChainWidget[orientation];
            while (next3 != null && next3.getVisibility() == 8) {
               next3 = next3.mNextChainWidget[orientation];
            }
            // Clearing next3 when it equals lastVisible also makes this the final iteration,
            // because current3 takes the value of next3 below.
            if (!(current3 == firstVisible || current3 == lastVisible || next3 == null)) {
               if (next3 == lastVisible) {
                  next3 = null;
               }
               ConstraintAnchor begin7 = current3.mListAnchors[anchorOffset];
               SolverVariable beginTarget4 = begin7.mSolverVariable;
               SolverVariable beginTarget5 = previous3.mListAnchors[anchorOffset + 1].mSolverVariable;
               int beginCenterMargin2 = begin7.getMargin();
               int endCenterMargin2 = current3.mListAnchors[anchorOffset + 1].getMargin();
               ConstraintAnchor start2;
               SolverVariable nextBegin;
               SolverVariable endTarget6;
               if (next3 != null) {
                  start2 = next3.mListAnchors[anchorOffset];
                  nextBegin = start2.mSolverVariable;
                  endTarget6 = start2.mTarget != null ? start2.mTarget.mSolverVariable : null;
               } else {
                  start2 = lastVisible.mListAnchors[anchorOffset];
                  nextBegin = start2 != null ? start2.mSolverVariable : null;
                  endTarget6 = current3.mListAnchors[anchorOffset + 1].mSolverVariable;
               }
               if (start2 != null) {
                  endCenterMargin2 += start2.getMargin();
               }
               int beginMargin2 = beginCenterMargin2 + previous3.mListAnchors[anchorOffset + 1].getMargin();
               // The last centering argument is 8 when needBegin2 holds and 4 otherwise.
               byte dimension2 = (byte) (needBegin2 ? 8 : 4);
               if (!(beginTarget4 == null || beginTarget5 == null || nextBegin == null || endTarget6 == null)) {
                  system.addCentering(beginTarget4, beginTarget5, beginMargin2, 0.5f, nextBegin, endTarget6, endCenterMargin2, (int) dimension2);
               }
            }
            if (current3.getVisibility() != 8) {
               previous3 = current3;
            }
            current3 = next3;
         }
         // Pin the outer ends of the chain to the chain's bounds.
         ConstraintAnchor beginAnchor = firstVisible.mListAnchors[anchorOffset];
         ConstraintAnchor beginTargetAnchor = first.mListAnchors[anchorOffset].mTarget;
         ConstraintAnchor endAnchor = lastVisible.mListAnchors[anchorOffset + 1];
         ConstraintAnchor endTargetAnchor = last.mListAnchors[anchorOffset + 1].mTarget;
         // With two or more visible widgets, the first visible begin equals first's begin target
         // plus its margin, and the last visible end equals last's end target minus its margin. A
         // single visible widget is instead centred at 0.5 between both targets.
         if (beginTargetAnchor != null) {
            if (firstVisible != lastVisible) {
               system.addEquality(beginAnchor.mSolverVariable, beginTargetAnchor.mSolverVariable, beginAnchor.getMargin(), 5);
            } else if (endTargetAnchor != null) {
               system.addCentering(beginAnchor.mSolverVariable, beginTargetAnchor.mSolverVariable, beginAnchor.getMargin(), 0.5f, endAnchor.mSolverVariable, endTargetAnchor.mSolverVariable, endAnchor.getMargin(), 5);
            }
         }
         if (endTargetAnchor != null && firstVisible != lastVisible) {
            system.addEquality(endAnchor.mSolverVariable, endTargetAnchor.mSolverVariable, -endAnchor.getMargin(), 5);
         }
      }
      // In both spread styles with more than one visible widget, the outer ends also get a 0.5
      // centering. It spans the first visible widget's begin target and the end target taken from
      // lastVisible, or from last when widgets follow lastVisible.
      if ((evenlySpread || evenlySpreadExcept) && firstVisible != null && firstVisible != lastVisible) {
         ConstraintAnchor begin9 = firstVisible.mListAnchors[anchorOffset];
         if (lastVisible == null) {
            lastVisible = firstVisible;
         }
         ConstraintAnchor end5 = lastVisible.mListAnchors[anchorOffset + 1];
         SolverVariable beginTarget7 = begin9.mTarget != null ? begin9.mTarget.mSolverVariable : null;
         SolverVariable endTarget7 = end5.mTarget != null ? end5.mTarget.mSolverVariable : null;
         if (last != lastVisible) {
            ConstraintAnchor lastEndTarget = last.mListAnchors[anchorOffset + 1].mTarget;
            endTarget7 = lastEndTarget != null ? lastEndTarget.mSolverVariable : null;
         }
         if (firstVisible == lastVisible) {
            end5 = firstVisible.mListAnchors[anchorOffset + 1];
         }
         if (beginTarget7 != null && endTarget7 != null) {
            system.addCentering(begin9.mSolverVariable, beginTarget7, begin9.getMargin(), 0.5f, endTarget7, end5.mSolverVariable, lastVisible.mListAnchors[anchorOffset + 1].getMargin(), 5);
         }
      }
   }

   /**
    * Orientation 0 uses the horizontal chains with anchor offset 0; any other value uses the
    * vertical chains with offset 2. prepare runs on each of the first count chains even when the
    * chain is then skipped. A null widgets list applies every chain; otherwise only chains whose
    * first widget the list contains are applied.
    */
   public static void applyChains(WidgetContainer container, LinearSystem system, ArrayList<ConstraintWidget> widgets, int orientation) {
      int anchorOffset;
      int count;
      ChainRun[] chains;
      if (orientation == 0) {
         count = container.mHorizontalChainsSize;
         chains = container.mHorizontalChainsArray;
         anchorOffset = 0;
      } else {
         count = container.mVerticalChainsSize;
         chains = container.mVerticalChainsArray;
         anchorOffset = 2;
      }
      for (int i = 0; i < count; i++) {
         ChainRun chain = chains[i];
         chain.prepare();
         if (widgets == null || widgets.contains(chains[i].first)) {
            applyChain(container, system, orientation, anchorOffset, chain);
         }
      }
   }
}
