/*
 * Keeps EventListener instances in a map keyed by their getId value; the constructor fills it once
 * and get reads from it.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    /**
     * When two listeners report the same id, HashMap.put keeps the one registered later and drops
     * the earlier one, so the order of registration matters.
     */
    public final Map<Integer, EventListener> entries = new HashMap<>();

    public ModuleRegistry() {
        register(new AlphaListener());
        register(new BetaListener());
        register(new GammaListener());
        register(new DeltaListener());
        register(new MessageSelectDelegate());
        register(new EpsilonListener());
        register(new ZetaListener());
        register(new EtaListener());
        register(new ThetaListener());
        register(new PieceRule());
        register(new IotaListener());
        register(new KappaListener());
        register(new LambdaListener());
        register(new MuListener());
        register(new NuListener());
        register(new XiListener());
        register(new OmicronListener());
        register(new PiListener());
        register(new RhoListener());
        register(new SigmaListener());
        register(new TauListener());
        register(new UpsilonListener());
        register(new PhiListener());
        register(new ChiListener());
        register(new PsiListener());
        register(new OmegaListener());
        register(new DigammaListener());
    }

    public final void register(EventListener module) {
        // getId is read once, at registration, so a listener's entry stays under the id it had at
        // that moment.
        entries.put(module.getId(), module);
    }

    public EventListener get(int moduleID) {
        // Returns null for an id that no registered listener reported.
        return entries.get(moduleID);
    }
}
