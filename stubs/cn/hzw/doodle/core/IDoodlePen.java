// Stand-in for the Doodle library's IDoodlePen: what kind of item a touch creates.
package cn.hzw.doodle.core;

public interface IDoodlePen {
}
