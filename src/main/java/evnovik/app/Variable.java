/*
 * A solver variable that tracks the rows referring to it, its type, its id and, once solved, its
 * value. Rows live in an array that doubles when full; addRow ignores duplicates and removeRow
 * shifts later rows down. updateFrom records a value and substitutes it into every listed row, and
 * removeAll substitutes a given row into each. reset returns the variable to an unassigned state.
 */
package evnovik.app;

import java.util.Arrays;
import java.util.HashSet;

public class Variable implements Comparable<Variable> {
   /**
    * Shared across all instances; within this class, only incrementCounter changes it.
    */
   public static int counter = 1;
   public boolean flagged;
   public int id = -1;
   public int rowIndex = -1;
   public int level = 0;
   public String name;
   public boolean hasValue = false;
   public float value;
   public float[] weights = new float[9];
   public Variable.Type type;
   public float[] values = new float[9];
   public Row[] rows;
   public int rowCount = 0;
   public int refCount = 0;
   public boolean linked = false;
   public int linkedId = -1;
   public float linkedOffset = 0.0F;
   public HashSet<Row> rowSet = null;

   public Variable(Variable.Type type, String name) {
      // Starts with room for 16 rows; addRow grows this to 32, 64 and so on as needed.
      this.rows = new Row[16];
      this.type = type;
   }

   public static void incrementCounter() {
      ++counter;
   }

   public final void addRow(Row row) {
      int index = 0;

      // Scans the listed rows for the same reference; a match leaves the loop without adding, so
      // each row is listed at most once.
      while(true) {
         int count = this.rowCount;
         if (index >= count) {
            Row[] current = this.rows;
            // Example: with 16 rows stored, the 17th row first copies the array into 32 slots and
            // is then placed at index 16.
            if (count >= current.length) {
               this.rows = (Row[])Arrays.copyOf(current, current.length * 2);
            }

            current = this.rows;
            index = this.rowCount;
            current[index] = row;
            this.rowCount = index + 1;
            return;
         }

         if (this.rows[index] == row) {
            break;
         }

         ++index;
      }

   }

   @Override
   public int compareTo(Variable other) {
      // Negative when this id is lower, so sorting puts lower ids first.
      return this.id - other.id;
   }

   public final void removeRow(Row row) {
      int count = this.rowCount;

      for(int index = 0; index < count; ++index) {
         if (this.rows[index] == row) {
            // Shift the remaining rows down over the removed one.
            while(index < count - 1) {
               Row[] current = this.rows;
               int next = index + 1;
               current[index] = current[next];
               index = next;
            }

            // The count drops by one after the shift; if the row is not found, the array and count
            // stay unchanged.
            --this.rowCount;
            return;
         }
      }

   }

   public void reset() {
      this.name = null;
      this.type = Variable.Type.UNKNOWN;
      this.level = 0;
      this.id = -1;
      this.rowIndex = -1;
      this.value = 0.0F;
      this.hasValue = false;
      this.linked = false;
      this.linkedId = -1;
      this.linkedOffset = 0.0F;
      int count = this.rowCount;

      // Clears references only up to rowCount; the array keeps any capacity it has grown to.
      for(int index = 0; index < count; ++index) {
         this.rows[index] = null;
      }

      this.rowCount = 0;
      this.refCount = 0;
      this.flagged = false;
      Arrays.fill(this.values, 0.0F);
   }

   public void updateFrom(Solver solver, float value) {
      this.value = value;
      this.hasValue = true;
      this.linked = false;
      this.linkedId = -1;
      this.linkedOffset = 0.0F;
      int count = this.rowCount;
      this.rowIndex = -1;

      // Each row replaces this variable with its value, and rowCount is zeroed afterwards, so the
      // variable lists no rows.
      for(int index = 0; index < count; ++index) {
         this.rows[index].substitute(solver, this, false);
      }

      this.rowCount = 0;
   }

   public void setType(Variable.Type type, String name) {
      this.type = type;
   }

   public final void removeAll(Solver solver, Row row) {
      int count = this.rowCount;

      for(int index = 0; index < count; ++index) {
         this.rows[index].substituteRow(solver, row, false);
      }

      this.rowCount = 0;
   }

   @Override
   public String toString() {
      StringBuilder builder;
      // Prints the name when it is set, otherwise the numeric id, for example -1 after reset.
      if (this.name != null) {
         builder = new StringBuilder();
         builder.append("");
         builder.append(this.name);
         return builder.toString();
      } else {
         builder = new StringBuilder();
         builder.append("");
         builder.append(this.id);
         return builder.toString();
      }
   }

   public static enum Type {
      UNRESTRICTED,
      CONSTANT,
      SLACK,
      ERROR,
      UNKNOWN;

      public static Variable.Type[] all() {
         return new Variable.Type[]{UNRESTRICTED, CONSTANT, SLACK, ERROR, UNKNOWN};
      }
   }
}
