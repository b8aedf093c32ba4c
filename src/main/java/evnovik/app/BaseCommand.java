/*
 * Keeps a command spec's data in public fields that are filled in directly, and serves it through
 * the CommandSpec accessors.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommand implements CommandSpec
{
    public String name;
    public int flags;
    public ArrayList<Param> params;
    public int position;
    public int count;
    public List<String> aliases;
    
    public BaseCommand() {
        super();
        this.params = new ArrayList<Param>();
        this.aliases = new ArrayList<String>();
    }
    
    @Override
    public String getLabel() {
        return this.name;
    }
    
    @Override
    public boolean isOptional() {
        return false;
    }
    
    @Override
    public int getKind() {
        return this.count;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equality rests on the label alone, so flags, params and aliases never affect it.
        return o instanceof CommandSpec && ((CommandSpec)o).getLabel().equals(this.getLabel());
    }
    
    @Override
    public boolean accepts(final String s) {
        // The match is exact and case-sensitive against the alias list; the name itself matches
        // only if it was also added as an alias.
        return this.aliases.contains(s);
    }
    
    @Override
    public ArrayList<Param> getParams() {
        return this.params;
    }
    
    @Override
    public int getIndex() {
        return this.position;
    }
}
