/*
 * Describes a command: name matching, index, label, parameters, optionality and kind.
 */
package evnovik.app;

import java.util.ArrayList;

public interface CommandSpec {
    boolean accepts(String name);

    @Override
    boolean equals(Object obj);

    int getIndex();

    String getLabel();

    ArrayList<Param> getParams();

    boolean isOptional();

    int getKind();
}
