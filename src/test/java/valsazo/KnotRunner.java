package valsazo;

import net.fabricmc.loader.Knot;

import org.junit.runners.BlockJUnit4ClassRunner;

public class KnotRunner extends BlockJUnit4ClassRunner {
    public KnotRunner(Class<?> test) throws Exception {
        super(Knot.load(test.getName()));
    }
}
